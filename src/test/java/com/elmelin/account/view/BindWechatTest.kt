package com.elmelin.account.view

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.Button
import backend.StandInBackend
import com.cyderix.dreamcar.R
import com.elmelin.account.wxapi.WXEntryActivity
import com.meizu.galtanor.ui.setting.main.SettingMeActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.SignIn

/**
 * Binding a WeChat account from the settings screen's third-party row, and unbinding it. No WeChat
 * app is installed: the test plays WeChat's answer to the auth request (the reply WeChat sends to
 * WXEntryActivity), and the app's own code binds the account with the code it carries.
 */
@RunWith(RobolectricTestRunner::class)
class BindWechatTest {

    /**
     * JUnit runs this once before any test in the class, so the first StandInBackend.shared() call
     * happens outside the test body.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            StandInBackend.shared()
        }
    }

    @Test
    fun bindAndUnbindWechatFromSettings() {
        val data = StandInBackend.shared().data
        // An 11-digit number, such as 137 followed by 52318840, drawn at random so the new user is
        // unlikely to clash with users other tests added to the shared backend.
        val phone = "137" + (10000000..99999999).random()
        // addUser returns the new uid, which is matched against the backend's binding rows below.
        val uid = data.addUser(phone, "bind1234", "绑定用户")
        SignIn.asUser(phone, "bind1234")

        val settings = Robolectric.buildActivity(SettingMeActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.lin_third_party).performClick()
        // The row's click starts the bind page; popping that intent and building the activity from
        // it keeps whatever extras settings put on it.
        val opened = shadowOf(settings).nextStartedActivity
        assertEquals(BindThirdPartyActivity::class.java.name, opened.component?.className)
        val page = Robolectric.buildActivity(BindThirdPartyActivity::class.java, opened).setup()
        val bind = page.get()
        // Before binding the label shows wechat_bound; after a bind it shows weChatBound, and
        // after the unbind it is back to wechat_bound.
        waitFor { bind.mIsBindWeChat.text.toString() == bind.getString(R.string.wechat_bound) }

        // The tap asks WeChat for an auth code; WeChat answers by opening WXEntryActivity.
        bind.findViewById<View>(R.id.bindLayout).performClick()
        // For uid 42 this is wx42c0de; the nickname expected below is the fixed prefix plus the
        // code's last four characters, c0de, whatever the uid.
        val code = "wx" + uid + "c0de"
        // The state state_wx_bind marks this reply as a bind; LoginTest sends the same kind of
        // reply with state_wx_login.
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java, wechatReply(code, "state_wx_bind")).setup().get()
        // The entry activity finishing is the sign it has handled the reply, and only then is the
        // backend row checked.
        waitFor { entry.isFinishing }
        assertTrue(data.list("wechatBindings").any { it.get("uid").asLong == uid && it.get("code").asString == code })

        // The test relies on the page reloading its binding state when it resumes, so it is cycled
        // through pause and resume before the name is awaited.
        page.pause().resume()
        waitFor { bind.mUserName.text.toString() == "微信用户" + code.takeLast(4) }
        assertEquals(bind.getString(R.string.weChatBound), bind.mIsBindWeChat.text.toString())

        // While bound, tapping the same row leaves a dialog on the page; its OK button starts the
        // unbind, and dialog!! fails the test if none was shown.
        bind.findViewById<View>(R.id.bindLayout).performClick()
        bind.dialog!!.findViewById<Button>(R.id.bt_dialog_ok)!!.performClick()
        // The backend row is awaited first, then the label reverting, then the user name is
        // expected hidden.
        waitFor { data.list("wechatBindings").none { it.get("uid").asLong == uid } }
        waitFor { bind.mIsBindWeChat.text.toString() == bind.getString(R.string.wechat_bound) }
        assertFalse(bind.mUserName.visibility == View.VISIBLE)
    }

    /** What WeChat sends back for an auth request: the SDK's response bundle with its checksum. */
    fun wechatReply(code: String, state: String): Intent {
        // Kept public because LoginTest builds a BindWechatTest just to call it;
        // SendAuth.Resp.toBundle writes the code, state and errCode 0 into extras before the other
        // extras are added.
        val extras = Bundle()
        SendAuth.Resp().apply {
            this.code = code
            this.state = state
            errCode = 0
        }.toBundle(extras)
        // The checksum extra is computed from the same content, sdkVersion and package values set
        // in the neighbouring extras, so a change to one of them has to be made in both places.
        val content = "weixin://sendresp"
        val sdkVersion = 0x28000000
        return Intent(RuntimeEnvironment.getApplication(), WXEntryActivity::class.java)
            .putExtras(extras)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", sdkVersion)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, sdkVersion, "com.tencent.mm"))
            .putExtra("_wxapi_command_type", 1)
    }

    /**
     * Idles the main looper and checks the condition up to 250 times with 20 ms sleeps, about five
     * seconds of sleeping, then throws AssertionError; checking right after each idle means work
     * posted by the previous step has run.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not met in time")
    }
}
