/*
 * Binds applicant records into item_apply_person rows. Each row shows the nickname, the reputation
 * text and a grade label mapped from a number. The avatar loads asynchronously through the
 * app-wide ImageLoader, which is resolved once from the context given to the constructor.
 */
package com.pelleza.movies.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.pelleza.movies.R;
import com.pelleza.movies.mvp.model.entity.ApplyPersonBean;
import com.pelleza.movies.utils.image.ImageConfigImpl;

public class ApplyPersonAdapter extends BaseQuickAdapter<ApplyPersonBean, BaseViewHolder> {

    /**
     * The context is stored so each bind can pass it to the image loader. The constructor also
     * uses it to look up that loader once.
     */
    private Context context;
    private ImageLoader imageLoader;

    public ApplyPersonAdapter(Context context) {
        super(R.layout.item_apply_person);
        this.context = context;
        imageLoader = ArmsUtils.obtainAppComponentFromContext(context).imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyPersonBean item) {
        helper.setText(R.id.tv_name, item.getNickName())
                .setText(R.id.tv_reputation, String.format("信誉值 %s", item.getReputation()));
        // The default user icon is used both while the avatar loads and when its URL fails.
        ImageConfigImpl.Builder builder = ImageConfigImpl.builder();
        builder.placeholder(R.drawable.ic_user_avator);
        builder.errorPic(R.drawable.ic_user_avator);
        builder.url(item.getAvatar());
        builder.imageView(helper.getView(R.id.civ_user_avator));
        imageLoader.loadImage(context, builder.build());
        // Grades 0 to 3 map to four rising level labels. Any other grade sets no text, so the view
        // keeps what it showed before.
        switch (item.getGrade()) {
            case 0:
                helper.setText(R.id.tv_grade, String.format("等级 : %s", "初级"));
                break;

            case 1:
                helper.setText(R.id.tv_grade, String.format("等级 : %s", "中级"));
                break;

            case 2:
                helper.setText(R.id.tv_grade, String.format("等级 : %s", "高级"));

                break;

            case 3:
                helper.setText(R.id.tv_grade, String.format("等级 : %s", "优秀"));

                break;
        }
    }
}
