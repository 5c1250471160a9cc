/*
 * Reads settings baked into the app. Three loaders each open the h5game.properties asset and
 * return one key, or a default. getChannelId opens the installed APK as a zip and takes the
 * channel id from the name of an entry under META-INF. No state is shared, so every call rereads
 * its source.
 */
package rendavik.cs.com.rendavik.util;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelUtil {


	public static String loadConfig(Context context){
		Properties properties= new Properties();
		// If the asset is missing or unreadable, the error is only logged and the empty Properties
		// falls through to the default below.
		try (InputStream in = context.getAssets().open("h5game.properties")) {

			properties.load(in);
		} catch (IOException e) {
			Log.e("tag", "找不到配置文件");
		}
		// Returns an empty string when the file or the gameId key is absent.
		return properties.getProperty("gameId", "");
	}

	/**
		 * 获取渠道id
     */
		public static String getChannelId(Context context) {
			// 获取源apk
			String sourceDir = context.getApplicationInfo().sourceDir;
			ZipFile zipfile = null;
			String channel = null;
			try {

				// sourceDir is the path of the installed APK, read here as an ordinary zip
				// archive.
				zipfile = new ZipFile(sourceDir);
				Enumeration<?> entries = zipfile.entries();
				while (entries.hasMoreElements()) {
					String entryName = ((ZipEntry) entries.nextElement()).getName();
					// Only the first entry with this prefix counts, because the loop breaks on it.
					if (entryName.startsWith("META-INF/mtchannel")) {
						channel = entryName;
						break;
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (zipfile != null) {
					try {
						zipfile.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}

			// Stays empty when the zip can't be opened or no entry matched.
			String channelId = "";

			if (channel != null) {
				String[] split = channel.split("_");
				// A trailing underscore alone, as in "META-INF/mtchannel_", splits to a single
				// part, so the id stays empty.
				if (split != null && split.length >= 2) {

					// Keeps everything after the first underscore, later underscores included:
					// "META-INF/mtchannel_abc_1" gives "abc_1".
					channelId = channel.substring(split[0].length() + 1);
					Log.e("nel","渠道："+channelId);
				}

			}

			return channelId;

	}
	public static String loadGameConfig(Context context){
		Properties properties= new Properties();
		// Same load as loadConfig, but the game key defaults to an empty string.
		try (InputStream in = context.getAssets().open("h5game.properties")) {

			properties.load(in);
		} catch (IOException e) {
			Log.e("tag", "找不到配置文件");
		}
		return properties.getProperty("game", "");
	}
	public static String loadPlatformConfig(Context context){
		Properties properties= new Properties();
		try (InputStream in = context.getAssets().open("h5game.properties")) {

			properties.load(in);
		} catch (IOException e) {
			Log.e("tag", "找不到配置文件");
		}
		Log.e("tag","platform="+properties.getProperty("platform", "-1"));
		// Defaults to "-1" rather than an empty string when the file or the key is missing.
		return properties.getProperty("platform", "-1");
	}
}
