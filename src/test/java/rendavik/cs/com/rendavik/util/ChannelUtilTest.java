/*
 * Robolectric tests for ChannelUtil, which check three config readers and the channel id against a
 * single shared application object. The config readers run once on that application and once on a
 * context whose assets come from the system resources. The channel id is read from temporary zip
 * files whose path is written into the application info's sourceDir.
 */
package rendavik.cs.com.rendavik.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rendavik.cs.com.rendavik.BuildConfig;
import rendavik.cs.com.rendavik.Manifest;

@RunWith(RobolectricTestRunner.class)
public class ChannelUtilTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Writes a temp zip holding one empty entry named entryName, points the shared app's sourceDir
	 * at it, and returns what ChannelUtil reads from that file.
	 */
	private String channelOf(String entryName) throws Exception {
		File apk = File.createTempFile("channel", ".apk");
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
			zip.putNextEntry(new ZipEntry(entryName));
		}
		app.getApplicationInfo().sourceDir = apk.getPath();
		return ChannelUtil.getChannelId(app);
	}

	@Test
	public void loadConfigReadsGameId() {
		assertEquals("1001", ChannelUtil.loadConfig(app));
	}

	@Test
	public void loadGameConfigReadsGame() {
		assertEquals("game", ChannelUtil.loadGameConfig(app));
	}

	@Test
	public void loadPlatformConfigReadsPlatform() {
		assertEquals("1", ChannelUtil.loadPlatformConfig(app));
	}

	@Test
	public void channelIsWhatFollowsTheFirstUnderscore() throws Exception {
		// The name splits at the first underscore after the prefix, so the later underscore stays
		// in the channel.
		assertEquals("ab_c", channelOf("META-INF/mtchannel_ab_c"));
	}

	@Test
	public void channelIsEmptyWithoutAUsableEntry() throws Exception {
		// The first call uses whatever sourceDir the app starts with; an entry with no underscore
		// and a path to no file also give "".
		assertEquals("", ChannelUtil.getChannelId(app));
		assertEquals("", channelOf("META-INF/mtchannel"));
		app.getApplicationInfo().sourceDir = "/no/such.apk";
		assertEquals("", ChannelUtil.getChannelId(app));
	}

	@Test
	public void missingPropertiesGiveTheDefaults() {
		// A context whose assets hold none of the app's files, so each reader falls back to its
		// default.
		Context bare = new ContextWrapper(app) {
			@Override
			public AssetManager getAssets() {
				return Resources.getSystem().getAssets();
			}
		};
		assertEquals("", ChannelUtil.loadConfig(bare));
		assertEquals("", ChannelUtil.loadGameConfig(bare));
		assertEquals("-1", ChannelUtil.loadPlatformConfig(bare));
	}

	@Test
	public void packageDeclaresItsPermission() throws Exception {
		assertEquals(BuildConfig.APPLICATION_ID, app.getPackageName());
		// getPermissionInfo throws if the permission is not declared, so the lookup itself is part
		// of the check.
		assertEquals(Manifest.permission.RECEIVE,
				app.getPackageManager().getPermissionInfo(Manifest.permission.RECEIVE, 0).name);
	}
}
