/*
 * Robolectric tests that build the app's CoronaActivity, drive module niya from Lua chunks and
 * check what Lua receives or what the SDK classes log. Each test starts with a fresh UCGameSDK,
 * cleared logs and a newly set-up activity. lua() runs a chunk, drains the main looper so the work
 * posted with runOnUiThread completes, then reads back global got. The Lua helper rec joins its
 * arguments with '|' into got, which turns callback results into comparable strings.
 */
package cn.ixbenix.games.castlewar.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import com.ansca.corona.CoronaActivity;
import com.naef.jnlua.LuaState;
import com.velneria.games.niya.common.NiyaAppUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** The jobs, through Lua calling module niya in the app as Android starts it from the manifest. */
@RunWith(RobolectricTestRunner.class)
public class CoronaApplicationTest {
	/**
	 * User JSON with all four TrackUserObj fields, shared by the uploadUserInfo and trackUserInfo
	 * tests.
	 */
	private static final String USER = "{\"id\":\"r1\",\"name\":\"Knight\",\"level\":7,\"groupName\":\"S1\"}";
	/**
	 * Pay JSON with the five NiyaPayInfo fields; the purchase test expects it back whole as the
	 * receipt.
	 */
	private static final String PAY = "{\"productId\":\"gems_10\",\"appOrderId\":\"o1\",\"channelUid\":\"u1\",\"moneyAmount\":\"6\",\"baseUrl\":\"http://localhost/\"}";
	private ActivityController<CoronaActivity> controller;
	private LuaState luaState;

	@Before
	public void start() {
		// The constructor makes itself what defaultSDK() returns, so login state from an earlier
		// test does not carry over.
		new UCGameSDK() {}; // the SDK of a new start, unpaid
		ShadowLog.clear();
		// setup() creates, starts and resumes the activity; creation fires onLoaded, so module
		// niya exists once this returns.
		controller = Robolectric.buildActivity(CoronaActivity.class).setup();
		luaState = controller.get().getRuntime().getLuaState();
		// Each argument goes through tostring, so rec(20, 'fail') sets got to "20|fail".
		lua("function rec(...) local t = {} for i = 1, select('#', ...) do t[i] = tostring((select(i, ...))) end got = table.concat(t, '|') end");
	}

	@After
	public void stop() {
		// The lifecycle test destroys the activity itself, and it must not be destroyed twice.
		if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
	}

	/** Runs a Lua chunk, lets the main looper run the tasks it sent and returns what Lua put in global got. */
	private String lua(String chunk) {
		// got is reset first, so a chunk that never sets it yields null, as channelLogin('rec')
		// does.
		luaState.load("got = nil " + chunk, "test");
		luaState.call(0, 0);
		// Runs the Runnables posted by runOnUiThread; without it the SDK calls and their logs
		// would not have happened yet.
		shadowOf(Looper.getMainLooper()).idle();
		luaState.load("return got", "got");
		luaState.call(0, 1);
		String got = luaState.toString(-1);
		luaState.pop(1);
		return got;
	}

	private static boolean logged(String tag, String message) {
		// A match only needs the message to contain the expected text, within the given tag.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.contains(message)) return true;
		}
		return false;
	}

	@Test
	public void startRegistersFunctionsAndInitsSdks() {
		// Counts the entries of module niya; there are 15 registered functions.
		assertEquals("15", lua("local n = 0 for _ in pairs(require 'niya') do n = n + 1 end got = tostring(n)"));
		// A non-zero game id is what makes UCGameSDK.initSDK log ": ok" and mark itself inited,
		// which login, pay and the float button need.
		assertTrue(logged("UCGameSDK", "init game 616735: ok"));
		assertTrue(logged("UCGameSDK", "float button created"));
		assertTrue(logged("TalkingData", "init YOUR_TALKINGDATA_APP_ID ucjy"));
	}

	@Test
	public void lifecycleReachesTalkingDataAndBatch() {
		// Pause and resume reach TalkingData through the runtime listener's onSuspended and
		// onResumed.
		controller.pause();
		assertTrue(logged("TalkingData", "pause"));
		controller.resume();
		assertTrue(logged("TalkingData", "resume"));
		// Destroying fires onExiting, and BatchCoronaApplication.onExiting stops, then destroys
		// Batch.
		controller.pause().stop().destroy();
		assertTrue(logged("Application", "onExiting"));
		assertTrue(logged("BatchSDK", "stopped"));
		assertTrue(logged("BatchSDK", "destroyed"));
	}

	@Test
	public void channelLogin() {
		String got = lua("niya.channelLogin(rec)");
		// After login Lua gets code 20, "success" and the session id that UCGameSDK.login drew at
		// random, read back through getSid().
		assertEquals("20|success|TODO||" + UCGameSDK.defaultSDK().getSid(), got);
		// A string instead of a function leaves got unset: nothing is called back.
		assertNull(lua("niya.channelLogin('rec')"));
		// A fresh SDK is not inited, so login answers -10 and Lua receives the fail form.
		new UCGameSDK() {};
		assertEquals("20|fail|||", lua("niya.channelLogin(rec)"));
		// A non-zero code such as -600 from login gives the same fail form.
		new UCGameSDK() {
			@Override
			public void login(Activity activity, UCCallbackListener<String> listener) {
				listener.callback(-600, "login screen closed");
			}
		};
		assertEquals("20|fail|||", lua("niya.channelLogin(rec)"));
	}

	@Test
	public void channelLogoutCallsListenerThroughLogoutProcess() {
		// The Lua function is called back through the logout listener the app gave the SDK.
		assertEquals("out", lua("niya.channelLogout(function() got = 'out' end)"));
	}

	@Test
	public void purchaseAnswersTransaction() throws Exception {
		// The default SDK is inited at start, so pay answers -500 and the transaction state is
		// "cancelled".
		JSONObject transaction = new JSONObject(lua("niya.purchase(rec, '" + PAY + "')")).getJSONObject("transaction");
		assertEquals("cancelled", transaction.getString("state"));
		assertEquals("gems_10", transaction.getString("productIdentifier"));
		// The receipt is the pay JSON unchanged, the identifier is appOrderId and the signature is
		// channelUid.
		assertEquals(PAY, transaction.getString("receipt"));
		assertEquals("o1", transaction.getString("identifier"));
		assertEquals("u1", transaction.getString("signature"));

		// A fresh SDK is not inited, so pay answers -10, which Lua sees as "failed".
		new UCGameSDK() {};
		assertTrue(lua("niya.purchase(rec, '" + PAY + "')").contains("\"state\":\"failed\""));
		new UCGameSDK() {
			@Override
			public void pay(Context context, PaymentInfo info, UCCallbackListener<OrderInfo> listener) {
				// Code 0 with an order gives "purchased".
				listener.callback(0, new OrderInfo());
			}
		};
		assertTrue(lua("niya.purchase(rec, '" + PAY + "')").contains("\"state\":\"purchased\""));
	}

	@Test
	public void channelExitAppDestroysFloatButton() {
		// Exit also destroys the float button that was created at start.
		assertEquals("success", lua("niya.channelExitApp(rec)"));
		assertTrue(logged("UCGameSDK", "float button destroyed"));
	}

	@Test
	public void buoControlShowsAndHides() {
		// The argument is the string 'true' or 'false', not a Lua boolean; showing places the
		// button at 800,400.
		lua("niya.buoControl('true')");
		assertTrue(logged("UCGameSDK", "float button shown at 800.0,400.0"));
		lua("niya.buoControl('false')");
		assertTrue(logged("UCGameSDK", "float button hidden"));
	}

	@Test
	public void uploadUserInfoSubmitsRole() {
		lua("niya.uploadUserInfo('" + USER + "')");
		// roleLevel is sent as the string "7" and zoneId as the number 1, with zoneName taken from
		// groupName.
		assertTrue(logged("UCGameSDK", "loginGameRole {\"roleId\":\"r1\",\"roleName\":\"Knight\",\"roleLevel\":\"7\",\"zoneId\":1,\"zoneName\":\"S1\"}"));
		lua("niya.uploadUserInfo('{\"id\":\"r2\"}')");
		// With only an id, the other role keys are left out.
		assertTrue(logged("UCGameSDK", "loginGameRole {\"roleId\":\"r2\"}"));
		// Cleared logs leave the next assertion only what the empty id produces: no role is
		// submitted.
		ShadowLog.clear();
		lua("niya.uploadUserInfo('{\"id\":\"\"}')");
		assertFalse(logged("UCGameSDK", "loginGameRole"));
	}

	@Test
	public void redeemCodeBatchNeedsStartedBatch() {
		// Before startBatch, redeeming answers SERVER_ERROR and the other seven fields are empty,
		// false or 0.
		assertEquals("SERVER_ERROR||false|0|0|||0", lua("niya.redeemCodeBatch(rec, 'HEROPACK')"));
		lua("niya.startBatch('batch-key')");
		assertTrue(logged("BatchSDK", "API key batch-key"));
		// Once Batch is started, a known code returns its offer with an empty error field; an
		// unknown code gives UNKNOWN_CODE.
		assertEquals("|hero_pack|true|500|20|hero|fire|3", lua("niya.redeemCodeBatch(rec, 'HEROPACK')"));
		assertEquals("|soldier_pack|false|100|0|soldier|archer|5", lua("niya.redeemCodeBatch(rec, 'SOLDIERPACK')"));
		assertEquals("UNKNOWN_CODE||false|0|0|||0", lua("niya.redeemCodeBatch(rec, 'NOPE')"));
		// The first callback keeps its result in first and the second joins both, which shows each
		// callback gets the offer of its own code.
		assertEquals("|hero_pack|true|500|20|hero|fire|3,|soldier_pack|false|100|0|soldier|archer|5", lua("niya.redeemCodeBatch(function(...) rec(...) first = got end, 'HEROPACK') "
				+ "niya.redeemCodeBatch(function(...) rec(...) got = first .. ',' .. got end, 'SOLDIERPACK')"));
	}

	@Test
	public void niyaInitChecksStayInForce() {
		// niyaInit returns two booleans to Lua; for signature 'sig' both are false.
		assertEquals("false|false", lua("rec(niya.niyaInit('sig'))"));
	}

	@Test
	public void adsInitAndShow() {
		lua("niya.adsInit() niya.ads('interstitial') niya.ads('video')");
		// These logs exist only because lua() idles the main looper after the chunk.
		assertTrue(logged("Appodeal", "initialize YOUR_APPODEAL_APP_KEY"));
		assertTrue(logged("Appodeal", "show interstitial"));
		assertTrue(logged("Appodeal", "show rewarded video"));
		ShadowLog.clear();
		// "banner" is no known type, so Ads logs it and returns before posting anything to
		// Appodeal.
		lua("niya.ads('banner')");
		assertTrue(logged("Ads", "unknown ad type:banner"));
		assertFalse(logged("Appodeal", "show"));
	}

	@Test
	public void trackingReachesTalkingData() {
		lua("niya.trackData('level_up', '{\"level\":3}') niya.trackReward(50, 'quest')");
		// The params map prints as {level=3}, the JSON object copied key by key.
		assertTrue(logged("TalkingData", "event level_up {level=3}"));
		assertTrue(logged("TalkingData", "reward 50.0 quest"));
		// "failed" passes its third argument "boss" as the cause; "skipped" matches no branch.
		lua("niya.trackMission('m1', 'begin') niya.trackMission('m1', 'completed') niya.trackMission('m2', 'failed', 'boss') niya.trackMission('m3', 'skipped')");
		assertTrue(logged("TalkingData", "mission m1 begin"));
		assertTrue(logged("TalkingData", "mission m1 completed"));
		assertTrue(logged("TalkingData", "mission m2 failed: boss"));
		assertFalse(logged("TalkingData", "mission m3"));
	}

	@Test
	public void trackUserInfoSetsAccount() {
		lua("niya.trackUserInfo('" + USER + "')");
		assertTrue(logged("TalkingData", "account r1 name Knight"));
		assertTrue(logged("TalkingData", "account r1 level 7"));
		assertTrue(logged("TalkingData", "account r1 game server S1"));
		lua("niya.trackUserInfo('{\"id\":\"r2\"}') niya.trackUserInfo('{\"id\":\"\"}')");
		// r2 has no level, so -1 keeps setLevel from running.
		assertFalse(logged("TalkingData", "account r2 level"));
		// "account" followed by two spaces would appear only if the empty id reached TalkingData.
		assertFalse(logged("TalkingData", "account  "));
		assertTrue(logged("TrackUserInfo", "invalid user info"));
	}

	@Test
	public void niyaAppUtilMainPrintsMd5() throws Exception {
		// System.out is swapped for a buffer and restored in finally, so a failure in main does
		// not leave output redirected.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			NiyaAppUtil.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertEquals("MD5: 27a82d57805400190762e04403536d90", printed.toString().trim());
	}
}
