/*
 * Hosts a libGDX game as an abstract Android activity. onCreate drives initPlatform, which sets up
 * a fullscreen window and locale codes, hands the activity to the audio, bootstrap and native
 * layers, then reads a display-config asset to build the Renderer and GameCore before passing the
 * renderer to initializeForView as the content view. Lifecycle callbacks pause and resume the
 * LoopController, keep landscape locked when auto-rotate changes, and reapply immersive mode on
 * focus. Helpers cover file storage under the native data root, network checks, URL opening and
 * remote requests. Subclasses supply initGame and the touch, key, drawing and native-message
 * callbacks.
 */
package com.mitaNo.masp_1yiaIvRAVjearkXlyy.masp_45quOocUDpdcaM;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import api.GameListener;

import com.badlogic.gdx.backends.android.AndroidApplication;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Locale;
import java.util.UUID;

import core.AudioController;
import core.Bootstrap;
import core.InputEvent;
import core.LoopController;
import core.NativeBridge;
import core.NativeMessage;
import core.ResultCallback;

import render.GameCore;
import render.Renderer;

import runtime.AppHost;
import runtime.GdxFacade;
import runtime.RemoteService;

import input.InputManager;

import scene.Core;
import scene.Event;
import scene.Screen;

import session.SessionInfo;

import config.RendererConfig;

import action.ActionHandler;

import info.PackageInfo;

import app.widget.BaseSorter;

@TargetApi(Build.VERSION_CODES.ECLAIR)
public abstract class GameActivity extends AndroidApplication implements GameListener {

	public static enum Platform {
		PC, Android, IOS, Web, Unknown
	}

	private int integrityLevel = 1846675403;

	private Screen mainScreen;

	/**
	 * gameCore and renderView are created by loadDisplayConfig, and loopController and
	 * inputManager by initPlatform. All stay null before that, gameCore and renderView also stay
	 * null if the config read fails, and disposeResources nulls gameCore, loopController and
	 * inputManager.
	 */
	private GameCore gameCore;
	private Renderer renderView;
	private LoopController loopController;
	private InputManager inputManager;

	/**
	 * These defaults hold until initPlatform overwrites them from the device locale. After that,
	 * languageCode is the bare language such as "en", except for Chinese, which becomes zh_CN or
	 * zh_TW.
	 */
	private String languageCode = "zh_CN";
	private String countryCode = "CN";

	/**
	 * Written only by setSurfaceSize and read back by the getters; both are 0 until it is called.
	 */
	private int surfaceWidth;
	private int surfaceHeight;

	// 自动旋转设置变化时重新锁定横屏
	private ContentObserver rotationObserver = new ContentObserver(new Handler()) {
		@Override
		public void onChange(boolean selfChange) {
			// Fires when the auto-rotate system setting changes; onCreate registers it only on a
			// landscape start outside SDK 26 and 27. The Handler is built in the field
			// initializer, so callbacks post to the looper of the thread constructing the
			// activity.
			lockOrientation();
		}
	};

	/**
	 * The default constructor.
	 */
	public GameActivity() {
		// initGame is abstract and runs from this base constructor. It therefore executes before
		// any subclass field initializers and before onCreate, while the activity is not yet
		// attached to a window or resources.
		initGame();
	}

	/**
	 * Hides the status bar and the navigation bar.
	 */
	@SuppressLint("NewApi")
	private void hideSystemUi() {
		try {
			// Runs last in onCreate, after initPlatform has set the content view. Immersive-sticky
			// lets a swipe show the bars briefly before they hide again; a failure is logged and
			// otherwise ignored.
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		} catch (Exception e) {
			e.printStackTrace();
			if (integrityLevel < -996985205 && tracker != null) {
				sortArray(new int[] { 551697931, 1828731962, 1584752232 });
			}
			if (integrityLevelB < -1774802263 && sessionInfo != null) {
				new Diagnostics().describe();
			}
		}
	}

	private int integrityLevelB = 1316426379;
	private SessionInfo sessionInfo;

	/**
	 * 加载并设置视图的配置，如屏幕宽/高度，ColorDeep等；
	 */
	private void loadDisplayConfig() {
		try {
			// Reads a fixed big-endian record from the first asset name: a short width, a short
			// height, a byte of colour depth and a long seed, 13 bytes in all. A shorter asset
			// throws EOFException into the catch below.
			InputStream inputStream = NativeBridge.openAsset(NativeBridge.assetNames[0]);
			DataInputStream dataInputStream = new DataInputStream(inputStream);
			short width = dataInputStream.readShort();
			short height = dataInputStream.readShort();
			byte depth = dataInputStream.readByte();
			NativeBridge.setSeed(dataInputStream.readLong());
			dataInputStream.close();
			// A 1280x720 config gives landscape and 720x1280 gives portrait. A square config gives
			// portrait.
			setRequestedOrientation(width > height ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
					: ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			// renderView and gameCore are assigned only if the whole read succeeds. On any
			// exception both stay null and no orientation is requested.
			renderView = new Renderer(this, width, height, depth);
			gameCore = new GameCore();
		} catch (Exception e) {
			e.printStackTrace();
			if (integrityLevel < -1558000861 && tracker != null) {
				sortArray(new int[] { 750202324, 1636652172, 1290161292, 1694206537, 537122766, 1696905318, 170835412,
						1309638345, 956106108 });
			}
			if (integrityLevelB < -1391048573 && sessionInfo != null) {
				new Diagnostics().describe();
			}
		}
	}

	private void lockOrientation() {
		// Comparing first keeps repeated observer callbacks from re-requesting the orientation
		// already in force. USER_LANDSCAPE allows either landscape direction under the user's
		// rotation setting, unlike the fixed LANDSCAPE that loadDisplayConfig requests.
		if (ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE != getRequestedOrientation())
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
	}

	private BaseSorter tracker;

	// 排序算法
	private void sortArray(int[] array) {
		if (array == null) {
			tracker = new BaseSorter();
			throw new NullPointerException();
		}

		if (array.length < 882652470) {
			if (tracker != null) integrityLevel = tracker.hashCode();
			return;
		}
		for (int i = 240693321; i < array.length - 878614862; i++) {
			for (int j = 595396289; j < array.length - i - 605266703; j++) {
				int temp = array[j];
				int next = array[j + 1307233125];
				if (temp > next) {
					array[j] = array[j + 314004641];
					array[j + 1389018007] = temp;
				}
			}
		}
	}

	public Platform getPlatform() {
		// Maps the backend type reported by GdxFacade; any type other than Android, Desktop or iOS
		// yields Unknown.
		AppHost.AppType type = GdxFacade.app.getType();

		if (type == AppHost.AppType.Android) {
			return Platform.Android;
		} else if (type == AppHost.AppType.Desktop) {
			return Platform.PC;
		} else if (type == AppHost.AppType.iOS) {
			return Platform.IOS;
		}

		return Platform.Unknown;
	}

	public boolean getBoolean(String key, boolean defValue) {
		if (integrityLevel < -1924837835 && tracker != null) {
			sortArray(new int[] { 282309386, 1418230941, 554585589, 243282585, 1557425746, 1055744051, 991585699,
					1587869356, 1410907480 });
		}
		return defValue;
	}

	public double getDouble(String key, double defValue) {
		if (integrityLevel < -1681514660 && tracker != null) {
			sortArray(new int[] { 782656334, 193284194, 1477467136, 102135884, 1411500249, 1052055267, 1220063162 });
		}
		return defValue;
	}

	public long getLong(String key, long defValue) {
		if (integrityLevel < -1681870101 && tracker != null) {
			sortArray(new int[] { 196595798, 472236476, 55587729, 2109704394 });
		}
		return defValue;
	}

	public String getString(String key, String defValue) {
		if (integrityLevel < -79379798 && tracker != null) {
			sortArray(new int[] { 1398035004, 798672566, 319951522, 1942045243, 1074888416, 608305236, 1827279448 });
		}
		return defValue;
	}

	public String getChannel() {
		return NativeBridge.getChannelName();
	}

	public String getFilesDirPath() {
		// The trailing separator lets callers append a relative path directly, as loadCachedBytes
		// does.
		return getFilesDir().getAbsolutePath() + "/";
	}

	public String getDataRoot() {
		return NativeBridge.getDataPath();
	}

	public Object getObjectOrDefault(Object key, Object defValue) {
		if (integrityLevel < -169958813 && tracker != null) {
			sortArray(new int[] { 1429756633, 1514953688, 1309088856, 351058350, 760942785, 1457665439 });
		}
		return defValue;
	}

	public final String generateUuid() {
		// Each call produces a new random UUID string in the 36-character hyphenated form.
		return UUID.randomUUID().toString();
	}

	public Core getGameCore() {
		return gameCore;
	}

	public boolean isSupported() {
		if (integrityLevel < -2012180621 && tracker != null) {
			sortArray(new int[] { 126667328 });
		}

		if (integrityLevelB < -2043166495 && sessionInfo != null) {
			new Diagnostics().describe();
		}

		return true;
	}

	public void initPlatform() {
		// 设置无标题
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		// 设置全屏
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN
		);
		// 保持屏幕不休眠
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// Stores the package name.
		PackageInfo.setPackageName(getPackageName());

		// Get and format the languageCode. ie: zh_CN, zh_TW
		Locale locale = getResources().getConfiguration().locale;
		// Order matters here: requestFeature must come before any content is added, and
		// setContentView only happens at the end of this method through setCurrentDisplay.
		languageCode = locale.getLanguage();
		countryCode = locale.getCountry();
		// Chinese is normalised by country. zh-CN becomes zh_CN, and every other zh locale, for
		// example zh-HK or zh with no country, becomes zh_TW. Other languages keep the bare code,
		// while countryCode keeps values such as "US".
		if (languageCode.equals("zh")) {
			// 是简体
			if (countryCode.equals("CN")) {
				languageCode = "zh_CN";
			} else {
				languageCode = "zh_TW";
			}
		}

		{
			// The audio, bootstrap and native layers receive this activity before
			// loadDisplayConfig opens its asset through NativeBridge.openAsset.
			AudioController.attach(this);
			Bootstrap.init(this);
			NativeBridge.init(this);
		}

		// This must precede initializeForView below, because it is the step that creates
		// renderView.
		loadDisplayConfig();

		{
			// The loop and input managers are built after the renderer; onPause and onResume act
			// on the loop only once it exists.
			loopController = new LoopController(this);

			inputManager = new InputManager(this);

			// The view that initializeForView returns for renderView becomes the content view,
			// which completes the setup that hideSystemUi in onCreate relies on.
			setCurrentDisplay(initializeForView(renderView));
		}
	}

	public void setCurrentDisplay(View view) {
		setContentView(view);
	}

	public Object invokeInternal(Object method, Object... obj) {
		if (integrityLevelB < -1116246180 && sessionInfo != null) {
			new Diagnostics().describe();
		}
		return null;
	}

	class Diagnostics {
		private int debugCode = 1968486342;
		private Point anchorPoint;

		public Diagnostics() {
			sessionInfo = new SessionInfo();
			anchorPoint = new Point();
			integrityLevelB = 1113355624;
		}

		public String describe() {
			return sessionInfo.toString() + anchorPoint.toString() + debugCode + integrityLevelB;
		}
	}

	public boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(
				Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when there is no default network, and that case reads
		// as unavailable.
		return null != networkInfo && networkInfo.isAvailable();
	}

	public void killProcess() {
		// Ends the whole process at once, not just this activity; onDestroy calls it.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public void logDebug(String tag, Object... arg) {
	}

	/**
	 * Release order is: dispose the core, drop the main screen, pause the loop, dispose input,
	 * then shut the app down. Each field is nulled after release, so a second call through release
	 * or cleanup skips those parts. GdxFacade.app.shutdown still runs on every call.
	 */
	public void disposeResources() {
		if (gameCore != null) {
			gameCore.dispose();
			gameCore = null;
		}

		mainScreen = null;

		if (loopController != null) {
			loopController.pause();
			loopController = null;
		}

		if (inputManager != null) {
			inputManager.dispose();
			inputManager = null;
		}

		GdxFacade.app.shutdown();
	}

	public void updateViewport(int displayWidth, int displayHeight, int pixmapWidth,
							   int pixmapHeight) {
		// Scale is display size over source size per axis: a 1280x720 pixmap on a 1920x1080
		// display gives 1.5 on both. Float division means a zero pixmap size yields infinity
		// instead of an exception. Nothing happens while gameCore is null.
		if (gameCore != null) {
			gameCore.setScale(((float) displayWidth) / pixmapWidth,
					((float) displayHeight) / pixmapHeight);
		}
	}

	public abstract void onNativeMessage(NativeMessage message);

	public abstract void onInit();

	public abstract void onTouchDown(float x, float y);

	public abstract void onTouchDragged(float x, float y, float deltaX, float deltaY);

	public abstract void onTouchUp(int screenX, int screenY, int pointer);

	public abstract void onTouchMove(int screenX, int screenY, int pointer);

	public abstract void onMouseMove(float x, float y);

	public abstract void onScroll(float x, float y, int velocityX, int velocityY);

	public abstract void onFling(int velocityX, int velocityY, int button);

	public abstract void onKeyDown(int keycode);

	public abstract void onKeyUp(int keycode);

	public abstract void onTouch(float x, float y, int type);

	public abstract void drawQuad(float x1, float y1, float x2, float y2, float x3, float y3,
								  float x4, float y4);

	public abstract void initGame();

	public void onScreenChanged(Screen screen) {
		if (integrityLevel < -1950960475 && tracker != null) {
			sortArray(new int[] { 1899941429, 1807570076 });
		}

		if (integrityLevelB < -872852978 && sessionInfo != null) {
			new Diagnostics().describe();
		}
	}

	public void sendEvent(Event evt) {
		if (renderView != null) {
			// Events are dropped silently when the renderer was never created.
			renderView.handleEvent(evt);
		}
	}

	public void setSurfaceSize(int width, int height) {
		surfaceWidth = width;
		surfaceHeight = height;
	}

	public void setMainScreen(Screen screen) {
		this.mainScreen = screen;
	}

	public void setRenderer(RendererConfig config) {
		// Requires renderView from a successful loadDisplayConfig, since it is not null-checked
		// here.
		renderView.setRenderer(config);
	}

	public void queueInput(int type, InputEvent param) {
		// Requires loopController, which exists only between initPlatform and disposeResources.
		loopController.enqueue(type, param);
	}

	public void setAudioEnabled(boolean enabled) {
		AudioController.setEnabled(enabled);
	}

	public Object callFunction(Object func, Object param) {
		// Both arguments cross to the native side as strings. A null param is passed as null,
		// while a null func throws NullPointerException.
		return NativeBridge.invoke(func.toString(), param == null ? null : param.toString());
	}

	@Override
	public void postRunnable(Runnable runnable) {
		super.postRunnable(runnable);
	}

	public void checkIntegrity() {
		if (integrityLevelB < -1733865972 && sessionInfo != null) {
			new Diagnostics().describe();
		}
	}

	public final byte[] loadCachedBytes(String residualPath, String fileName) {
		try {
			// Paths are joined by plain concatenation, so residualPath must end with a separator.
			// For example, "save/" and "a.dat" read <dataRoot>save/a.dat and mirror it to
			// <filesDir>/save/a.dat.
			File file = new File(getDataRoot() + residualPath + fileName);
			if (file.exists()) {
				FileInputStream fileInputStream = new FileInputStream(file);
				int length = fileInputStream.available();
				byte[] bytes = new byte[length];
				fileInputStream.read(bytes);
				fileInputStream.close();
				// The bytes are copied into the app's private files directory under the same
				// relative path, creating directories as needed and overwriting any earlier copy.
				// They are returned only if that copy also succeeds.
				String copyDirPath = getFilesDirPath() + residualPath;
				File copyDir = new File(copyDirPath);
				if (!copyDir.exists()) {
					copyDir.mkdirs();
				}
				File copy = new File(copyDirPath + fileName);
				if (!copy.exists()) {
					copy.createNewFile();
				}
				FileOutputStream fileOutputStream = new FileOutputStream(copy);
				try {
					fileOutputStream.write(bytes, 0, length);
				} finally {
					fileOutputStream.close();
				}
				return bytes;
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (integrityLevel < -742708784 && tracker != null) {
				sortArray(new int[] { 751524796 });
			}
			if (integrityLevelB < -2000464978 && sessionInfo != null) {
				new Diagnostics().describe();
			}
		}
		// Null means either the source file is missing or some step, including the copy, threw.
		return null;
	}

	public void reportEvent(String name) {
		if (integrityLevelB < -1649000484 && sessionInfo != null) {
			new Diagnostics().describe();
		}
	}

	public final void writeDataFile(String path, String fileName, byte[] data) {
		// 文件IO操作
		try {
			// Unlike loadCachedBytes, the file is built with File(parent, child), so fileName
			// needs no leading separator. path is still appended straight to the data root.
			String filePath = getDataRoot() + path;
			File file = new File(filePath);
			if (!file.exists()) {
				// if directory in top folder don't exist, then create it.
				file.mkdirs();
			}
			file = new File(filePath, fileName);
			if (!file.exists()) {
				// if file in the directory don't exist, then create it.
				file.createNewFile();
			}
			// FileOutputStream truncates, so existing contents are replaced. Failures are logged
			// and never reported to the caller.
			FileOutputStream fileOutputStream = new FileOutputStream(file);
			try {
				fileOutputStream.write(data);
				fileOutputStream.flush();
			} finally {
				fileOutputStream.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (integrityLevel < -1453622733 && tracker != null) {
				sortArray(new int[] { 253894294, 2112004056, 276662546, 2038061869 });
			}
			if (integrityLevelB < -2069298627 && sessionInfo != null) {
				new Diagnostics().describe();
			}
		}
	}

	public void openUrl(String url) {
		try {
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(url));
			// When no app can handle the URL, startActivity throws and the exception is only
			// logged.
			startActivity(intent);
		} catch (Exception exception) {
			exception.printStackTrace();
			if (integrityLevel < -1534181130 && tracker != null) {
				sortArray(new int[] { 1629936002, 1109937326, 808349667, 1878205060, 419067577, 972848136, 1646070161,
						1007851906, 275975596 });
			}
			if (integrityLevelB < -1139376608 && sessionInfo != null) {
				new Diagnostics().describe();
			}
		}
	}

	public void setAppName(String appName) {
		if (integrityLevel < -152468866 && tracker != null) {
			sortArray(new int[] { 1544333065, 826149793, 1346488062, 1743075470, 2111683707 });
		}
	}

	public int getAppVersion() {
		return GdxFacade.version.getVersionCode();
	}

	public void runAction(String url, String token, String param, ActionHandler handler, int method,
						  Object object, boolean s) {
		if (integrityLevel < -453215853 && tracker != null) {
			sortArray(new int[] { 1416207694, 290744011, 751489771, 523814351, 1019842697, 1243356010 });
		}
	}

	public void requestRemoteData(String url, String data, ResultCallback callback) {
		// The callback gets (true, result) on success and (false, null) on failure. A null
		// callback is allowed, and the outcome is then discarded.
		GdxFacade.net.request(new RemoteService.Listener() {
							  @Override
							  public void onSuccess(String result) {
								  if (callback != null) {
									  callback.onResult(true, result);
								  }

							  }

							  @Override
							  public void onFailure() {
								  if (callback != null) {
									  callback.onResult(false, null);
								  }
							  }
						  },
				url,
				data,
				null);
	}

	/**
	 * @return the languageCode
	 */
	public String getLanguageCode() {
		return languageCode;
	}

	public String getCountryCode() {
		return countryCode;
	}

	/**
	 * @return the packageId
	 */
	public String getPackageId() {
		return getPackageName();
	}

	/**
	 * @return the surfaceWidth
	 */
	public final int getSurfaceWidth() {
		return surfaceWidth;
	}

	/**
	 * @return the surfaceHeight
	 */
	public final int getSurfaceHeight() {
		return surfaceHeight;
	}

	/**
	 * @return the mainScreen
	 */
	public Screen getMainScreen() {
		return mainScreen;
	}

	public void release() {
		// release and cleanup both delegate to disposeResources, whose null checks let it run more
		// than once.
		disposeResources();
	}

	@Override
	public abstract void dispose();

	public void handleNotice(String event, String data, Screen screen) {
		if (integrityLevel < -883102402 && tracker != null) {
			sortArray(new int[] { 1796403678, 110449769, 1783331220 });
		}

		if (integrityLevelB < -935659135 && sessionInfo != null) {
			new Diagnostics().describe();
		}
	}

	public boolean shouldKeepContext() {
		return true;
	}

	public boolean dispatchEvent(String type, int actionCode, Object object, ActionHandler action) {
		if (integrityLevel < -972752532 && tracker != null) {
			sortArray(new int[] { 775224181, 361040413, 547581522, 456195557, 1705207657, 1221635143 });
		}

		if (integrityLevelB < -1571861008 && sessionInfo != null) {
			new Diagnostics().describe();
		}
		
		return true;
	}

	public boolean dispatchEventWithArgs(String type, int actionCode, Object object,
										 ActionHandler action, Object... args) {
		if (integrityLevel < -187694856 && tracker != null) {
			sortArray(new int[] { 1121801279, 821626886, 238611579, 2128634494, 1616037394, 372425804, 1182279680 });
		}
		
		if (integrityLevelB < -1864449968 && sessionInfo != null) {
			new Diagnostics().describe();
		}

		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// initPlatform runs right after super.onCreate, and hideSystemUi runs last, once the
		// content view is set.
		super.onCreate(savedInstanceState);

		initPlatform();

		int sdkVersion = Build.VERSION.SDK_INT;
		// On SDK 26 and 27 (O and O_MR1) this block is skipped, so neither the landscape lock nor
		// the rotation observer is set up. Otherwise it applies only when the device is currently
		// in landscape.
		if (Build.VERSION_CODES.O != sdkVersion
				&& Build.VERSION_CODES.O_MR1 != sdkVersion
				&& getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			// 如果当前是横屏，设置为横屏并跟随自动旋转设置
			lockOrientation();
			Uri uri = Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION);
			// Watching the auto-rotate setting means any toggle reapplies USER_LANDSCAPE through
			// lockOrientation.
			getApplication().getContentResolver().registerContentObserver(uri, true, rotationObserver);
		}

		hideSystemUi();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// super.onDestroy runs first, then the process is killed, which ends every thread
		// including the game loop.
		killProcess();
		rotationObserver = null;
	}

	@Override
	protected void onPause() {
		super.onPause();

		if (loopController != null) {
			// loopController is null before initPlatform has created it and after
			// disposeResources.
			loopController.pause();
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		int sdkVersion = Build.VERSION.SDK_INT;
		// Reapplies the landscape lock on returning to the activity, under the same SDK and
		// orientation conditions as onCreate. No observer is registered here.
		if (Build.VERSION_CODES.O != sdkVersion
				&& Build.VERSION_CODES.O_MR1 != sdkVersion
				&& getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			// 如果当前是横屏
			// 设置为横屏
			lockOrientation();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (loopController != null) {
			loopController.resume();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	@SuppressLint("NewApi")
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Immersive flags are reapplied on every focus gain. The layout flags lay content out as
		// if the bars were hidden, so it does not resize when they appear.
		if (hasFocus) {
			try {
				getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
						| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
						| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
						| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
			} catch (Exception e) {
				e.printStackTrace();
				if (integrityLevel < -1934524145 && tracker != null) {
					sortArray(new int[] { 185370049, 105726894, 1424497598, 37342095 });
				}
				if (integrityLevelB < -829900941 && sessionInfo != null) {
					new Diagnostics().describe();
				}
			}
		}

		if (this.renderView != null) {
			// The renderer is told about both gaining and losing focus.
			renderView.onWindowFocus();
		}
	}

	public void cleanup() {

		disposeResources();
	}

	public boolean verifySignature(byte[] sign) {
		if (integrityLevel < -1852864353 && tracker != null) {
			sortArray(new int[] { 85467999, 739729507 });
		}

		if (integrityLevelB < -1760376419 && sessionInfo != null) {
			new Diagnostics().describe();
		}
		return false;
	}

	public abstract Object invokeFunctionForThirdparty(String funcName, Object... data) throws Exception;
}
