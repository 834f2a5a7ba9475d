/*
 * Robolectric tests for certification and profile screens: identity selection, the enterprise and
 * worker certification forms, the certificate decision on the personal data screen, and avatar and
 * nickname changes. Each test signs up its own phone number, builds the screen with Robolectric,
 * fills fields, taps buttons, and then checks toasts, started activities and what api() reports
 * back. The form tests submit several times. Each submit fixes only the field the previous toast
 * named, so the validation messages are checked in the order the form reports them.
 * certifyEnterprise is package-visible so other tests can reuse the enterprise path on an account
 * that is already signed up.
 */
package com.pelleza.movies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelleza.movies.mvp.ui.activity.AddExperienceActivity;
import com.pelleza.movies.mvp.ui.activity.EditDataActivtiy;
import com.pelleza.movies.mvp.ui.activity.EditUserNameActivity;
import com.pelleza.movies.mvp.ui.activity.EnterpriseActivity;
import com.pelleza.movies.mvp.ui.activity.IdentitySelActivity;
import com.pelleza.movies.mvp.ui.activity.MainActivity;
import com.pelleza.movies.mvp.ui.activity.PersonActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import android.app.Activity;
import android.content.Intent;
import java.util.Arrays;
import org.robolectric.RuntimeEnvironment;

public class CertificationTest extends AppTest {

    /**
     * Builds the activity from an explicit Intent whose int extra "status" selects how the screen
     * behaves, then runs setup() so the activity is resumed and its views can be queried.
     */
    private static <T extends Activity> T open(Class<T> type, int status) {
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra("status", status)).setup().get();
    }

    @Test
    public void identitySelectionShowsItsWaysOut() {
        signUp("13833330001");
        // Status 1 hides the skip row ll_jump. Status 2 hides the back button instead, which
        // leaves the three rows tapped below as the only ways out.
        IdentitySelActivity fromWork = open(IdentitySelActivity.class, 1);
        assertEquals(View.GONE, fromWork.findViewById(R.id.ll_jump).getVisibility());
        IdentitySelActivity afterLogin = open(IdentitySelActivity.class, 2);
        assertEquals(View.GONE, afterLogin.findViewById(R.id.toolbar_back).getVisibility());
        tap(afterLogin, R.id.ll_person);
        next(PersonActivity.class);
        tap(afterLogin, R.id.ll_enterprise);
        next(EnterpriseActivity.class);
        tap(afterLogin, R.id.ll_jump);
        next(MainActivity.class);
    }

    /**
     * Expects a signed-up account. The given phone is entered as the contact phone. gallery(2) and
     * grant() come before the activity is built, so the image picker and permissions are ready
     * when the upload row is tapped.
     */
    static void certifyEnterprise(String phone) {
        gallery(2);
        grant();
        EnterpriseActivity enterprise = Robolectric.buildActivity(EnterpriseActivity.class).setup().get();
        tap(enterprise, R.id.tv_submit);
        // An empty form fails first on the enterprise name, before any other field is checked.
        toast("请输入企业名字");
        type(enterprise, R.id.et_enterpise_name, "星辰影视有限公司");
        type(enterprise, R.id.et_enterpise_code, "91310000MA1K000001");
        type(enterprise, R.id.et_enterpise_address, "上海市");
        type(enterprise, R.id.et_enterpise_con_name, "王经理");
        type(enterprise, R.id.et_enterpise_con_phone, phone);
        // Every field is filled except for a malformed email, so the next submit can only fail on
        // the email.
        type(enterprise, R.id.et_enterpise_con_email, "wang@");
        later();
        tap(enterprise, R.id.tv_submit);
        toast("请输入联系人邮箱");
        type(enterprise, R.id.et_enterpise_con_email, "wang@example.com");
        later();
        tap(enterprise, R.id.tv_submit);
        // With valid text fields the only remaining gap is the business licence image.
        toast("请上传营业执照");
        tapRow(enterprise.findViewById(R.id.rv_upload_img), 0);
        // The label changes only after the picked images are added, so the test waits for it
        // before the final submit. With the two images queued by gallery(2), it reads 2 of 3.
        waitFor(() -> ((TextView) enterprise.findViewById(R.id.tv_license)).getText().toString().equals("营业执照（2/3）"));
        later();
        tap(enterprise, R.id.tv_submit);
        toast("企业信息提交成功");
        next(MainActivity.class);
    }

    @Test
    public void enterpriseCertificationIsSubmittedForReview() {
        signUp("13833330002");
        certifyEnterprise("13833330002");
        // userType 2 is the local account's enterprise marker. Server authentication 1 is what the
        // account shows before any platform decision.
        assertEquals(2, App.getInstance().getAccount().getUserInfo().userType);
        assertEquals(1, api().userInfo().blockingFirst().getData().authentication);
    }

    @Test
    public void workerCertificationIsSubmittedForReview() {
        signUp("13833330003");
        gallery(1);
        grant();
        PersonActivity person = Robolectric.buildActivity(PersonActivity.class).setup().get();
        type(person, R.id.et_person_name, "李明");
        // This ID number is rejected by the form. The one typed at 98, which differs only in its
        // last character, is accepted.
        type(person, R.id.et_person_code, "110105194912310021");
        type(person, R.id.et_person_con_phone, "13833330003");
        type(person, R.id.et_person_con_email, "li@example.com");
        type(person, R.id.et_person_con_name, "李华");
        type(person, R.id.et_person_con_urgent_phone, "13833339999");
        tap(person, R.id.tv_submit);
        toast("身份证号不对");
        type(person, R.id.et_person_code, "11010519491231002X");
        later();
        tap(person, R.id.tv_submit);
        toast("请选择和紧急联系人的关系");

        tap(person, R.id.et_contact_relationship);
        // The relationship dialog lists its choices in rv_. Row 1 gives "配偶", which is confirmed
        // with tv_confirm.
        tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.rv_), 1);
        tap(person, R.id.tv_confirm);
        assertEquals("配偶", ((TextView) person.findViewById(R.id.et_contact_relationship)).getText().toString());
        later();
        tap(person, R.id.et_skill);
        tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.rv_), 0);
        tap(person, R.id.tv_confirm);
        // trim() is needed because the skill field's text can carry surrounding whitespace around
        // "Premiere".
        assertEquals("Premiere", ((TextView) person.findViewById(R.id.et_skill)).getText().toString().trim());

        // Row 0 of the experience list opens AddExperienceActivity. After a valid submit that
        // screen finishes, and the list then holds two rows.
        tapRow(person.findViewById(R.id.rv_experience), 0);
        AddExperienceActivity experience = next(AddExperienceActivity.class);
        type(experience, R.id.et_company_name, "光影工作室");
        type(experience, R.id.et_position_name, "剪辑师");
        type(experience, R.id.et_work_content, "短片剪辑");
        tap(experience, R.id.tv_submit);
        assertTrue(experience.isFinishing());
        assertEquals(2, ((RecyclerView) person.findViewById(R.id.rv_experience)).getAdapter().getItemCount());
        later();
        tap(person, R.id.tv_submit);
        toast("请选择您会的工种");
        later();
        tap(person, R.id.et_work);
        // Two rows tapped in the same dialog are both kept. getWorkTypeNames returns them in row
        // order, rows 0 then 1.
        tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.rv_), 0);
        tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.rv_), 1);
        tap(person, R.id.tv_confirm);
        assertEquals(Arrays.asList("特效师", "剪辑师"), person.getWorkTypeNames());

        // Here the upload view is a list tapped by row. One picked image moves the counter to 1 of
        // 9.
        tapRow(person.findViewById(R.id.iv_upload_img), 0);
        waitFor(() -> ((TextView) person.findViewById(R.id.tv_license)).getText().toString().equals("证件照片（1/9）"));
        later();
        tap(person, R.id.tv_submit);
        toast("个人信息提交成功");
        next(MainActivity.class);
        assertEquals(1, App.getInstance().getAccount().getUserInfo().userType);
        // The server stores the chosen skill as a one-item list, so its toString is "[Premiere]".
        assertEquals("[Premiere]", api().getResume(App.getInstance().getAccount().getUserInfo().id).blockingFirst().getData().getSkill().toString());
    }

    @Test
    public void ownDataShowsTheCertificateDecision() {
        signUp("13833330004");
        certifyEnterprise("13833330004");
        // SERVER.platform() acts as the reviewer and refuses with a reason that the data screen
        // must show.
        SERVER.platform().refuseCertificate("13833330004", "营业执照不清晰");
        EditDataActivtiy data = Robolectric.buildActivity(EditDataActivtiy.class).setup().get();
        // The certificate row is clicked once to load the status. The test then waits for the
        // refused label.
        data.findViewById(R.id.p_data_cert_rl).performClick();
        waitFor(() -> ((TextView) data.findViewById(R.id.p_data_cert_tv)).getText().toString().equals("未认证通过"));
        // The reason is shown under a fixed heading and a line break.
        assertEquals("不通过原因\n营业执照不清晰", ((TextView) data.findViewById(R.id.tv_causeFailure)).getText().toString());
        later();
        tap(data, R.id.p_data_cert_rl);
        // A refused certificate offers resubmission. Choosing it opens the enterprise form again.
        tap(data, R.id.select_take_photo_tv);
        next(EnterpriseActivity.class);

        // A second account in the same test checks the approved branch on a fresh
        // EditDataActivtiy.
        signUp("13833330005");
        certifyEnterprise("13833330005");
        SERVER.platform().approveCertificate("13833330005");
        EditDataActivtiy approved = Robolectric.buildActivity(EditDataActivtiy.class).setup().get();
        waitFor(() -> ((TextView) approved.findViewById(R.id.p_data_cert_tv)).getText().toString().equals("已认证"));
    }

    @Test
    public void avatarAndNameAreChanged() {
        signUp("13833330006");
        gallery(1);
        grant();
        EditDataActivtiy data = Robolectric.buildActivity(EditDataActivtiy.class).setup().get();
        tap(data, R.id.p_data_photo_iv);
        // Picking one gallery image through the avatar saves it at once. The server avatar path
        // then ends in .png.
        toast("保存成功");
        waitFor(() -> api().userInfo().blockingFirst().getData().avatar.endsWith(".png"));
        later();
        tap(data, R.id.p_data_user_name_rl);
        EditUserNameActivity name = next(EditUserNameActivity.class);
        tap(name, R.id.tv_save);
        // Saving an empty name is refused before any request, and the later valid save changes
        // nickName on the server.
        toast("请输入修改后的名字");
        type(name, R.id.layout_update_info_et, "阿明");
        later();
        tap(name, R.id.tv_save);
        toast("修改成功");
        assertEquals("阿明", api().userInfo().blockingFirst().getData().nickName);
    }
}
