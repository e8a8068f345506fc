/*
 * Drives the account screen and its edit screens against the ServerTest backend, then checks what
 * the backend stored. Each test first logs in the demo user and opens AccountActivity. open
 * follows one entry to its screen, type fills a field, and submit presses the upload button and
 * waits until that screen starts another. Checks read the first user in the backend's data, so the
 * demo user must be that first entry.
 */
package com.dorritro.ictxuetang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dorritro.ictxuetang.activity.AccountActivity;
import com.dorritro.ictxuetang.activity.OnChangePswActivity;
import com.dorritro.ictxuetang.activity.UpdateNameActivity;
import com.dorritro.ictxuetang.activity.UpdatePasswordActivity;
import com.dorritro.ictxuetang.activity.UpdatePhoneActivity;
import com.dorritro.ictxuetang.constant.Constant;
import com.dorritro.ictxuetang.custom.SharePreferenceTag;
import com.dorritro.ictxuetang.util.SpUtil;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.CountDownLatch;

public class AccountTest extends ServerTest {
    private AccountActivity account;

    @Before
    public void logIn() throws Exception {
        login("13800000000", "demo1234");
        account = launch(AccountActivity.class);
    }

    private JsonObject storedUser() {
        return server.backend.data.getAsJsonArray("users").get(0).getAsJsonObject();
    }

    /**
     * Taps an entry of the account screen and opens the screen it leads to.
     */
    private <T extends Activity> T open(int entry, Class<T> screen) {
        click(account.findViewById(entry));
        // Takes the start that the tap queued, checks that it targets the expected screen, and
        // launches that screen from the same intent so its extras carry over.
        Intent intent = shadowOf(account).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return launch(screen, intent);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void submit(Activity activity, int buttonId) throws InterruptedException {
        // The enabled check makes a form that the screen still rejects fail here, before the
        // click.
        assertTrue(activity.findViewById(buttonId).isEnabled());
        click(activity.findViewById(buttonId));
        // Peeks rather than takes, so the started intent stays queued for later checks.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
    }

    @Test
    public void nicknameAndPhoneChangesReachTheServer() throws Exception {
        assertEquals("学员小王", ((TextView) account.findViewById(R.id.tv_name)).getText().toString());
        UpdateNameActivity name = open(R.id.view_name, UpdateNameActivity.class);
        type(name, R.id.et_name, "小王同学");
        submit(name, R.id.btn_upload);
        assertEquals("小王同学", storedUser().get("nickName").getAsString());

        UpdatePhoneActivity phone = open(R.id.view_phone, UpdatePhoneActivity.class);
        type(phone, R.id.et_phone, "13911112222");
        click(phone.findViewById(R.id.tv_send));
        // The backend records the SMS code it issues; the test waits for it and types it back.
        waitFor(() -> server.backend.smsCode("13911112222") != null);
        type(phone, R.id.et_code, server.backend.smsCode("13911112222"));
        submit(phone, R.id.btn_upload);
        assertEquals("13911112222", storedUser().get("mobilePhone").getAsString());
    }

    @Test
    public void aNicknameTheServerRefusesIsNotTakenAsChanged() throws Exception {
        UpdateNameActivity name = open(R.id.view_name, UpdateNameActivity.class);
        String cached = SpUtil.getInstance().getString(Constant.UserInfo);
        // Builds a second server whose answer refuses the change with isSuccess false.
        HttpServer refusing = answering("{\"stateCode\":200,\"isSuccess\":false,\"errorMessage\":\"昵称不可用\"}", new CountDownLatch(0));
        try {
            // Points the app's port preference at that server, so the name upload reaches it
            // instead of the main backend.
            SpUtil.getInstance().put(SharePreferenceTag.PORT, String.valueOf(refusing.getAddress().getPort()));
            type(name, R.id.et_name, "小王同学");
            click(name.findViewById(R.id.btn_upload));
            // Waits for the latest dialog to close, which the test takes as the request having
            // finished.
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            assertEquals(cached, SpUtil.getInstance().getString(Constant.UserInfo));
            assertNull(shadowOf(name).getNextStartedActivity());
        } finally {
            // Stopped in finally so that a failing check does not leave the port open.
            refusing.stop(0);
        }
    }

    @Test
    public void passwordChangesInBothModesReachTheServer() throws Exception {
        UpdatePasswordActivity byOld = open(R.id.view_password, UpdatePasswordActivity.class);
        // In old-password mode, field 1 holds the current password and fields 2 and 3 hold the new
        // one twice.
        type(byOld, R.id.edit_text1, "demo1234");
        type(byOld, R.id.edit_text2, "second1");
        type(byOld, R.id.edit_text3, "second1");
        submit(byOld, R.id.btn_password_upload);
        assertEquals("second1", storedUser().get("password").getAsString());

        UpdatePasswordActivity bySms = open(R.id.view_password_sms, UpdatePasswordActivity.class);
        // SMS mode uses the same three fields for phone, code and new password, so it needs no old
        // password.
        type(bySms, R.id.edit_text1, "13800000000");
        click(bySms.findViewById(R.id.tv_send));
        waitFor(() -> server.backend.smsCode("13800000000") != null);
        type(bySms, R.id.edit_text2, server.backend.smsCode("13800000000"));
        type(bySms, R.id.edit_text3, "third12");
        submit(bySms, R.id.btn_password_upload);
        assertEquals("third12", storedUser().get("password").getAsString());
    }

    @Test
    public void logOutClearsTheSession() {
        click(account.findViewById(R.id.btn_logout));
        // getString gives "" for a missing key, so these checks pass whether logout removed the
        // values or emptied them.
        assertEquals("", SpUtil.getInstance().getToken());
        assertEquals("", SpUtil.getInstance().getString(Constant.UserInfo));
        assertEquals(HomeActivity.class.getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void updateButtonsStayOffForEmptyOrMismatchedInput() {
        UpdateNameActivity name = open(R.id.view_name, UpdateNameActivity.class);
        type(name, R.id.et_name, "x");
        // Typing and then clearing checks that the button turns off again, not just that it starts
        // off.
        type(name, R.id.et_name, "");
        assertFalse(name.findViewById(R.id.btn_upload).isEnabled());

        UpdatePhoneActivity phone = open(R.id.view_phone, UpdatePhoneActivity.class);
        type(phone, R.id.et_phone, "13800000000");
        // The account's own number, the one used to log in, leaves the send button off.
        assertFalse(phone.findViewById(R.id.tv_send).isEnabled());
        type(phone, R.id.et_code, "1234");
        // A 7-digit number keeps upload off even with a code filled in.
        type(phone, R.id.et_phone, "1380000");
        assertFalse(phone.findViewById(R.id.btn_upload).isEnabled());

        UpdatePasswordActivity password = open(R.id.view_password, UpdatePasswordActivity.class);
        type(password, R.id.edit_text1, "demo1234");
        type(password, R.id.edit_text2, "second1");
        // Only two of the three password fields are filled.
        assertFalse(password.findViewById(R.id.btn_password_upload).isEnabled());

        OnChangePswActivity reset = launch(OnChangePswActivity.class,
                new Intent(app(), OnChangePswActivity.class));
        type(reset, R.id.et_password, "abcdef");
        // The two new passwords differ only in their last character.
        type(reset, R.id.et_password2, "abcdeg");
        assertFalse(reset.findViewById(R.id.btn_upload).isEnabled());
    }
}
