/*
 * Walks the login screens against the backend from ServerTest: the phone form's button rules, SMS
 * code login, password login, the one-key auth page and password reset by mail or SMS code.
 * Helpers open LoginActivity with a chosen LoginType and pump the looper, look up the form
 * fragment in the input_content container, and fill a VerificationCodeView one cell at a time. SMS
 * codes are read from the backend's record, not from any message. Success is judged by the next
 * started activity and by what SpUtil stored.
 */
package com.dorritro.ictxuetang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorritro.ictxuetang.activity.CodeActivity;
import com.dorritro.ictxuetang.activity.EmailResultActivity;
import com.dorritro.ictxuetang.activity.LoginActivity;
import com.dorritro.ictxuetang.activity.OnChangePswActivity;
import com.dorritro.ictxuetang.constant.Constant;
import com.dorritro.ictxuetang.fragment.PasswordLogin;
import com.dorritro.ictxuetang.fragment.PhoneLogin;
import com.dorritro.ictxuetang.util.PhoneNumberAuth;
import com.dorritro.ictxuetang.util.SpUtil;
import com.jyn.vcview.VerificationCodeView;
import com.mobile.auth.gatewayauth.LoginAuthActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends ServerTest {

    private static LoginActivity loginActivity(LoginActivity.LoginType type) throws InterruptedException {
        LoginActivity login = launch(LoginActivity.class,
                new Intent(app(), LoginActivity.class).putExtra(Constant.Login_Type, type));
        // Gives the paused main looper time to attach the form before tests look it up.
        run(100);
        return login;
    }

    private static Fragment form(LoginActivity login) {
        return login.getSupportFragmentManager().findFragmentById(R.id.input_content);
    }


    private static void typeCode(CodeActivity activity, String code) {
        VerificationCodeView view = activity.findViewById(R.id.view_code);
        // Cells are emptied from last to first before any new digit goes in; typing then fills one
        // character per cell from the left, so "1234" puts "1" in cell 0 through "4" in cell 3.
        for (int i = code.length() - 1; i >= 0; i--) {
            ((EditText) view.getChildAt(i)).setText("");
        }
        for (int i = 0; i < code.length(); i++) {
            ((EditText) view.getChildAt(i)).setText(code.substring(i, i + 1));
        }
    }

    private CodeActivity codeActivity(String phone) throws InterruptedException {
        CodeActivity code = launch(CodeActivity.class,
                new Intent(app(), CodeActivity.class).putExtra("phoneNum", phone));
        // Waits until the backend holds a code for this phone, so tests can read it before typing.
        waitFor(() -> server.backend.smsCode(phone) != null);
        return code;
    }

    @Test
    public void phoneNumberAndPrivacyToggleEnableThePhoneLogin() throws Exception {
        LoginActivity login = loginActivity(LoginActivity.LoginType.phone);
        assertTrue(form(login) instanceof PhoneLogin);
        ((EditText) login.findViewById(R.id.et_phone)).setText("13900000002");
        // An 11-digit number alone leaves the button off; the privacy toggle must be on as well,
        // and one digit fewer turns it off again.
        assertFalse(login.findViewById(R.id.btn_phone_login).isEnabled());
        click(login.findViewById(R.id.view_privacy));
        assertTrue(login.findViewById(R.id.btn_phone_login).isEnabled());
        ((EditText) login.findViewById(R.id.et_phone)).setText("1390000000");
        assertFalse(login.findViewById(R.id.btn_phone_login).isEnabled());

        ((EditText) login.findViewById(R.id.et_phone)).setText("13900000002");
        click(login.findViewById(R.id.btn_phone_login));
        // The tap starts the next screen with the number under the phoneNum extra, the same key
        // codeActivity uses.
        assertEquals("13900000002", shadowOf(login).getNextStartedActivity().getStringExtra("phoneNum"));
    }

    @Test
    public void theSmsCodeLogsInAndAWrongOneShowsTheMessage() throws Exception {
        CodeActivity code = codeActivity("13900000003");
        String sent = server.backend.smsCode("13900000003");
        // Picks a code sure to differ from the one sent: "1111" if the backend sent "0000", else
        // "0000".
        typeCode(code, sent.equals("0000") ? "1111" : "0000");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("验证码错误", toast());
        // A rejected code stores no token, so getToken stays empty.
        assertEquals("", SpUtil.getInstance().getToken());

        // typeCode clears the wrong digits first, so the same screen takes the right code.
        typeCode(code, sent);
        waitFor(() -> shadowOf(code).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(code).getNextStartedActivity().getComponent().getClassName());
        assertTrue(SpUtil.getInstance().getString(Constant.UserInfo).contains("\"mobilePhone\":\"13900000003\""));
    }

    @Test
    public void passwordLoginWorksAndAWrongPasswordIsRefused() throws Exception {
        LoginActivity login = loginActivity(LoginActivity.LoginType.password);
        assertTrue(form(login) instanceof PasswordLogin);
        click(login.findViewById(R.id.view_privacy));
        ((EditText) login.findViewById(R.id.et_account)).setText("demo@example.com");
        ((EditText) login.findViewById(R.id.et_password)).setText("wrong-one");
        // The first try uses a wrong password and must end in the refusal toast before the right
        // one is tried.
        click(login.findViewById(R.id.btn_password_login));
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("账号或密码错误", toast());

        ((EditText) login.findViewById(R.id.et_password)).setText("demo1234");
        click(login.findViewById(R.id.btn_password_login));
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        // Success opens HomeActivity and stores user info whose JSON holds the account's display
        // name.
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(SpUtil.getInstance().getString(Constant.UserInfo).contains("学员小王"));
    }

    @Test
    public void theOneKeyPageOpensTheChosenForm() {
        HomeActivity host = launch(HomeActivity.class);
        // Runs once per entry on the auth page, each pass restarting the one-key flow from the
        // same host screen.
        for (int entry : new int[]{R.id.phone_auth, R.id.password_auth}) {
            PhoneNumberAuth.getInstance(host).startAuth();
            // startAuth leads to a LoginAuthActivity intent, which is launched here directly.
            Intent page = shadowOf(host).getNextStartedActivity();
            LoginAuthActivity auth = launch(LoginAuthActivity.class, page);
            click(auth.findViewById(entry));
            // Choosing an entry closes the auth page, and the host then starts LoginActivity with
            // the matching LoginType.
            assertTrue(auth.isFinishing());
            assertEquals(entry == R.id.phone_auth ? LoginActivity.LoginType.phone : LoginActivity.LoginType.password,
                    shadowOf(host).getNextStartedActivity().getSerializableExtra(Constant.Login_Type));
        }
    }

    @Test
    public void aResetMailThatFailsCanBeSentAgain() throws Exception {
        EmailResultActivity mail = launch(EmailResultActivity.class,
                new Intent(app(), EmailResultActivity.class).putExtra(Constant.User_Email, "nobody@example.com"));
        // After the backend refuses an address with no account, 1200 ms of looper time pass before
        // the resend button is checked.
        waitFor(() -> "该邮箱未绑定账号".equals(toast()));
        run(1200);
        assertTrue(mail.findViewById(R.id.tv_resend).isEnabled());
    }

    @Test
    public void aForgottenPasswordIsResetByMailOrSmsCode() throws Exception {
        LoginActivity login = loginActivity(LoginActivity.LoginType.password);
        EditText account = login.findViewById(R.id.et_account);
        account.setText("demo@example.com");
        // With an email in the account field, the forgot link opens the mail screen with that
        // address.
        click(login.findViewById(R.id.tv_forget));
        Intent mail = shadowOf(login).getNextStartedActivity();
        assertEquals(EmailResultActivity.class.getName(), mail.getComponent().getClassName());
        assertEquals("demo@example.com", mail.getStringExtra(Constant.User_Email));

        account.setText("13800000000");
        // With a phone number instead, the same link requests an SMS code on this screen; typing
        // that code starts the change-password screen.
        click(login.findViewById(R.id.tv_forget));
        waitFor(() -> server.backend.smsCode("13800000000") != null);
        run(100);
        ((EditText) login.findViewById(R.id.et_code)).setText(server.backend.smsCode("13800000000"));
        Intent change = shadowOf(login).getNextStartedActivity();
        OnChangePswActivity newPassword = launch(OnChangePswActivity.class, change);
        ((EditText) newPassword.findViewById(R.id.et_password)).setText("newpass1");
        ((EditText) newPassword.findViewById(R.id.et_password2)).setText("newpass1");
        click(newPassword.findViewById(R.id.btn_upload));
        waitFor(() -> shadowOf(newPassword).peekNextStartedActivity() != null);

        // Logging in with the new password through ServerTest.login shows the reset took effect
        // when a non-empty token comes back.
        login("13800000000", "newpass1");
        assertTrue(SpUtil.getInstance().getToken().length() > 0);
    }
}
