/*
 * Binds evaluation records into item_evaluation rows: nickname, content, an avatar loaded through
 * the shared image loader, and a rating bar. One flag shared by the whole list decides which of
 * two scores the bar shows.
 */
package com.pelleza.movies.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.pelleza.movies.R;
import com.pelleza.movies.mvp.model.entity.EvaluationBean;
import com.pelleza.movies.mvp.weight.ratingbar.AndRatingBar;
import com.pelleza.movies.utils.image.ImageConfigImpl;

public class EvaluationAdapter extends BaseQuickAdapter<EvaluationBean, BaseViewHolder> implements LoadMoreModule {

    private ImageLoader imageLoader;

    /**
     * When true, every row's rating bar shows the clerk ordering score; otherwise it shows the
     * enterprise score.
     */
    private boolean useClerkScore;

    public EvaluationAdapter(Context context) {
        super(R.layout.item_evaluation);
        imageLoader = ArmsUtils.obtainAppComponentFromContext(context).imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluationBean item) {
        helper.setText(R.id.tv_person_name, item.getNickName())
                .setText(R.id.tv_evaluation_content, item.getContent());
        ImageConfigImpl.Builder builder = ImageConfigImpl.builder();
        builder.url(item.getAvatar());
        builder.placeholder(R.drawable.ic_default);
        builder.errorPic(R.drawable.ic_default);
        builder.imageView(helper.getView(R.id.civ_evaluation));
        // The avatar shows the default image while loading and when the URL fails.
        imageLoader.loadImage(getContext(), builder.build());
        AndRatingBar ratingBar = helper.getView(R.id.arb_quality);
        ratingBar.setEnabled(true);
        if (useClerkScore) {
            ratingBar.setProgress(item.getClerkOrdering());
        } else {
            ratingBar.setProgress(item.getEnterprise());
        }
    }

    /**
     * Rows already bound keep their old score until they are bound again.
     */
    public void setUseClerkScore(boolean useClerkScore) {
        this.useClerkScore = useClerkScore;
    }
}
