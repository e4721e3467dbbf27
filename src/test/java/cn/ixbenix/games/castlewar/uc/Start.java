package cn.ixbenix.games.castlewar.uc;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ansca.corona.CoronaActivity;
import com.naef.jnlua.LuaState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Starts the app as Android does from its manifest and runs a Lua script (examples/main.lua, or the
 * file -Dlua names) in its runtime, then pauses, resumes and destroys it. Not part of the test run:
 * mvn -B test -Dtest=Start -Dlua=examples/main.lua
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		ActivityController<CoronaActivity> controller = Robolectric.buildActivity(CoronaActivity.class).setup();
		LuaState luaState = controller.get().getRuntime().getLuaState();
		String script = System.getProperty("lua", "examples/main.lua");
		luaState.load(new String(Files.readAllBytes(Paths.get(script)), "UTF-8"), script);
		luaState.call(0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		controller.pause().resume().pause().stop().destroy();
	}
}
