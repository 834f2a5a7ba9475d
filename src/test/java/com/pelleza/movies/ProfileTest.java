/*
 * Robolectric tests of the profile pages reached from the "me" tab and from an applicant entry.
 * meTab opens MainActivity, selects menu_me and waits for 客服电话, so each caller starts on a loaded
 * tab. Tapping the avatar then leads a worker to UserInfoMainActivity and an enterprise to
 * CompanyMainActivity.
 */
package com.pelleza.movies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelleza.movies.mvp.ui.activity.CompanyMainActivity;
import com.pelleza.movies.mvp.ui.activity.MainActivity;
import com.pelleza.movies.mvp.ui.activity.UserInfoMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import android.content.Intent;
import com.pelleza.movies.mvp.model.entity.ApplyPersonBean;

public class ProfileTest extends AppTest {

    private static MainActivity meTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bnv_main)).setSelectedItemId(R.id.menu_me);
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("客服电话"));
        return main;
    }

    @Test
    public void workerOpensOwnProfileWithResume() {
        worker("13844440001");
        MainActivity main = meTab();
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("信誉值"));
        tap(main, R.id.civ_user_avator);
        UserInfoMainActivity profile = next(UserInfoMainActivity.class);
        // Waits for both the resume's skill line and tv_user_1 reading 0, since they load
        // separately.
        waitFor(() -> text(profile).contains("技能：Premiere") && ((TextView) profile.findViewById(R.id.tv_user_1)).getText().toString().equals("0"));
        assertEquals("李明", ((TextView) profile.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void aProfileShowsItsOwnersCertification() {
        // The bean carries the worker's id, and the viewer then signs up under another number.
        // Both pages must therefore show the profile owner's certification, not the viewer's.
        ApplyPersonBean person = new ApplyPersonBean(
                "李明", 1, "100", worker("13844440003").getUserInfo().id, 1, null);
        signUp("13844440004");
        Intent intent = new Intent().putExtra("applyPersonBean", person);
        UserInfoMainActivity resume = Robolectric.buildActivity(UserInfoMainActivity.class, intent).setup().get();
        waitFor(() -> ((TextView) resume.findViewById(R.id.tv_certificate)).getText().toString().equals("已认证"));
        CompanyMainActivity page = Robolectric.buildActivity(CompanyMainActivity.class, intent).setup().get();
        waitFor(() -> ((TextView) page.findViewById(R.id.tv_certificate)).getText().toString().equals("已认证"));
    }

    @Test
    public void enterpriseOpensOwnProfileWithoutEvaluations() {
        enterprise("13844440002");
        MainActivity main = meTab();
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("已认证企业"));
        tap(main, R.id.civ_user_avator);
        CompanyMainActivity profile = next(CompanyMainActivity.class);
        // The enterprise's page shows 暂无数据 in place of evaluations and still names its company.
        waitFor(() -> texts(profile.getWindow().getDecorView()).contains("暂无数据"));
        assertTrue(texts(profile.getWindow().getDecorView()).contains("星辰影视有限公司"));
    }
}
