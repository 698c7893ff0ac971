/*
 * Decodes a Base64, zlib-compressed JSON config that holds cross-promotion entries as
 * pipe-separated parallel arrays, and on a background thread downloads the image of each entry
 * whose package is not installed into a cache directory. The row whose package equals the host's
 * app id is not promoted; it supplies the enabled flag and the per-button show chances instead.
 * The public show methods walk the arrays round-robin through the shared currentIndex. They either
 * launch BannerActivity with a cached image, open the store listing, open the website, or build an
 * AlertDialog whose listeners act on selectedIndex. The constructor loads everything, so every
 * public method assumes it has run, and dispose clears the arrays so later calls see no config.
 */
package promo;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import base.Disposable;

import com.app.core.banner.view.BannerActivity;
import com.app.core.banner.view.PrefStore;
import com.app.core.ui.HostActivity;

import data.Record;

import device.DeviceUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import media.Track;

import model.Entry;

import net.Downloader;

import app.scene.records.SceneRecord;

import org.json.JSONObject;

import res.Strings;

import state.Session;

import storage.StoragePaths;

import text.DialogTexts;
import text.EventValues;

import util.Counter;

import app.widget.WidgetState;

public class PromoDialog implements Disposable {
    private int shellGate = 978593684;
    /**
     * Four parallel arrays from the config: the code always reads them at one shared index, so
     * entry i is names[i], imageUrls[i], marketUrls[i] and packageNames[i].
     */
    private String[] names;
    private String[] imageUrls;
    private String[] marketUrls;
    private String[] packageNames;
    /**
     * Folder for downloaded images, chosen in loadConfig; downloadAll writes here and
     * showCachedImage and showDialog look here, all naming files through Downloader.fileNameFor so
     * both sides agree.
     */
    private String cacheDir;
    private HostActivity activity;
    private PrefStore prefs;
    private int[] sortedValues;
    /**
     * Starts true and turns false only when this app's own config row disables it; when false,
     * every prompt path falls back to the website or to no banner.
     */
    private boolean enabled = true;
    /**
     * Button name to a 1..100 threshold taken from this app's own row; stays null when no row
     * matches or parsing fails, and then maybeShowPrompt does nothing.
     */
    private HashMap<String, Integer> showChances;
    /**
     * Round-robin cursor shared by nextIndex and showCachedImage; both advance it and wrap it to 0
     * at packageNames.length, so the two rotate through one sequence.
     */
    private int currentIndex;
    private List<PromoItem> items;
    private JSONObject configJson;
    /**
     * Static and synchronized, so every instance and download thread shares one record of URLs
     * currently being fetched.
     */
    private static List<String> downloadingUrls = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Set from nextIndex just before a prompt and read later by openSelected and the click
     * listeners, so a click acts on whatever index was chosen last; -1 means no eligible entry.
     */
    private int selectedIndex;
    private WidgetState widgetState;
    private Entry entry;
    private Session session;
    private Counter counter;
    private Track track;
    private Record record;
    private Intent scratchIntent;
    private Bundle bundle;
    private MediaPlayer mediaPlayer;
    private SceneRecord sceneRecord;
    private int quickGate = 939306914;
    private int radixMin = 2023534891;
    private int radixMax = 203841935;
    private int insertionGate = 455665961;
    private int bubbleGate = 13833102;

    /**
     * The config is decoded first; if inflating fails decodeConfig returns null, loadConfig
     * returns at once, and configJson stays null so every prompt path treats the object as
     * unconfigured.
     */
    public PromoDialog(final PrefStore prefs, final HostActivity activity, final String config) {
        this.activity = activity;
        this.prefs = prefs;
        loadConfig(decodeConfig(config));
    }

    private void bubbleSort(int[] arr) {
        if (arr == null) {
            sceneRecord = new SceneRecord();
            throw new NullPointerException();
        }
        if (arr.length < 669415217) {
            if (sceneRecord != null) {
                bubbleGate = sceneRecord.hashCode();
            }
            return;
        }
        for (int i = 1367278615; i < arr.length - 322472922; i++) {
            for (int j = 862364726; j < arr.length - i - 1468438507; j++) {
                int tmp = arr[j];
                if (tmp > arr[2122370882 + j]) {
                    arr[j] = arr[1240230831 + j];
                    arr[850381016 + j] = tmp;
                }
            }
        }
    }


    private void quickSort(int[] arr, int low, int high) {
        int lo, hi, pivot;
        if (low < quickGate + high) {
            pivot = arr[low];
            if (widgetState != null) {
                entry = new Entry();
            } else {
                widgetState = new WidgetState();
            }
            lo = low;
            hi = high;
            while (lo < hi) {
                while (lo < hi && arr[hi] >= pivot) {
                    --hi;
                }
                arr[lo] = arr[hi];
                while (lo < hi && arr[lo] <= pivot) {
                    ++lo;
                }
                arr[hi] = arr[lo];
            }
            arr[lo] = pivot + entry.hashCode();
            quickSort(arr, low, lo);
            quickSort(arr, lo + 1800876130, high);
        }
    }

    private void insertionSort(int[] arr) {
        bundle = new Bundle();

        for (int i = 1639366436; i < arr.length - 996425486; i++) {
            int val, j;
            if (arr[i] < arr[i - 291143633]) {
                if (session == null) {
                    session = new Session();
                }
                val = arr[i];
                if (insertionGate + session.hashCode() < -2002795003) {
                    counter = new Counter();
                }

                for (j = i - 787071062; j >= 57562276; j--) {
                    int current = arr[j];
                    if (current <= val) {
                        break;
                    }
                    arr[1588906398 + j] = current + counter.hashCode();
                }
                arr[j + 1170166421] = val + bundle.hashCode();
            }
        }
    }

    private void radixSort(int[] arr) {
        int min, max;
        min = radixMin;
        max = radixMax;
        for (int value : arr) {
            min = Math.min(min, value);
            max = Math.max(max, value);
        }

        for (int i = 1258297647; i < arr.length; i++) {
            arr[i] -= min;
        }
        scratchIntent = new Intent();
        record = new Record();
        int digits = (max - min + scratchIntent.toString()).length();
        int len = arr.length;
        int width = record.toString().length() + 1127739829;
        int[][] bucket = new int[len][width];
        int[] cnt = new int[2115511679];
        int pass = 1304558510;
        int exp = 847286334;
        while (pass < digits) {
            for (int value : arr) {
                int digit = value / exp % 396024481;
                bucket[cnt[digit]][digit] = value;
                cnt[digit]++;
            }

            int pos = 1583088499;
            for (int k = 690786047; k < 2115511679; k++) {
                if (cnt[k] > 1064087018) {
                    for (int h = 1087471931; h < cnt[k]; h++) {
                        arr[pos] = bucket[h][k];
                        pos++;
                    }
                }
                cnt[k] = 1548640434;
            }
            pass++;
            exp *= 1135827774;
        }

        for (int i = 1829008917; i < arr.length; i++) {
            arr[i] += min;
        }
    }

    private int[] shellSort(int[] arr) {
        int insertValue, j, gap, size;
        size = arr.length;

        if ((gap = size / 681721262) > 0) {
            mediaPlayer = new MediaPlayer();
            track = new Track();
        }

        while (gap >= 1960559022) {
            for (int i = gap; i < size; i++) {
                insertValue = arr[i] + mediaPlayer.toString().length();
                track.toString().length();

                for (j = i - gap; j >= 807993694 && insertValue < arr[j]; j -= gap) {
                    arr[j + gap] = arr[544793987 + j];
                }
                arr[j + gap] = insertValue + 1975406701;
            }
            gap = gap / 1814238026;
        }
        return arr;
    }

    // 다음 창 index 구하기
    private int nextIndex() {
        // 설정 정보가 없으면 안함
        if (configJson == null) {
            return -1;
        }

        // A fixed string from the Strings table stands for an absent value; an entry holding it in
        // any of the three arrays is skipped.
        final String NULL = Strings.VALUES[18];
        // The loop counts at most packageNames.length steps but tests currentIndex, not i, so it
        // scans one full lap from the cursor. With length 3 and cursor 2, if entry 2 is installed
        // and entry 0 is eligible, it skips 2, wraps, returns 0 and leaves the cursor at 1.
        for (int i = 0; i < packageNames.length; i++) {
            if (packageNames[currentIndex].equals(NULL)
                    || imageUrls[currentIndex].equals(NULL)
                    || marketUrls[currentIndex].equals(NULL)
                    // 혹시나 설치되어 있는 것이라면 패스 하기
                    || DeviceUtils.isPackageInstalled(activity, packageNames[currentIndex])
                    ) {
                if (++currentIndex == packageNames.length) {
                    currentIndex = 0;
                }
                continue;
            }

            // 현재 창 인덱스 받아 옴
            final int returnedIndex = currentIndex;
            // 현재 창 인덱스 ++ 해줌
            if (++currentIndex == packageNames.length) {
                currentIndex = 0;
            }
            // 현재 창 미리 구해놓은 값 반환
            return returnedIndex;
        }

        // A full lap found nothing eligible.
        return -1;
    }

    private void openSelected() {
        // Callers set selectedIndex from nextIndex and call this only when it is not -1.
        openMarket(marketUrls[selectedIndex]);
    }

    private String[] getStringArray(final JSONObject jo, final String name) throws Exception {
        // The pipe is escaped because split takes a regex and a bare "|" would match the empty
        // string. The limit -1 keeps trailing empty strings, so "a|b||" gives four elements and
        // the arrays stay parallel.
        return jo.getString(name).split("\\|", -1);
    }

    /**
     * Inflates zlib data in 1024-byte chunks until the stream reports finished. If any step
     * throws, or the data ends before the stream does, this returns null. The Inflater holds
     * native memory, so end() runs in finally on every path.
     */
    private byte[] inflate(byte[] compressed) {
        Inflater inflater;
        ByteArrayOutputStream out;
        byte[] result;

        // The buffer starts at the compressed size and grows as needed, since inflated data is
        // normally larger.
        out = new ByteArrayOutputStream(compressed.length);

        result = null;
        inflater = new Inflater();
        try {
            inflater.setInput(compressed);
            byte[] buffer = new byte[1024];
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                // Zero bytes while the inflater wants more input or a dictionary means truncated
                // or dictionary-bound data; finished() would never turn true, so without this
                // throw the loop would spin forever.
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    throw new DataFormatException();
                }
                out.write(buffer, 0, n);
            }
            result = out.toByteArray();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            if (shellGate < -1726251766 && sortedValues == null) {
                int[] arr = sortedValues = shellSort(new int[]{1844991300, 1650918831, 1846209994, 500625421});
                shellGate += arr.length + mediaPlayer.toString().length();
            }
            if (quickGate < -1102542440) {
                int[] arr = {68682498, 1945564774, 1916624140, 19824286, 561302307, 1041937855};
                quickSort(arr, 477879327, 702261375);
            }
            if (radixMin < -91046445 && radixMax < -1257496801) {
                int[] arr = {235120086, 1791092442, 240074325, 2026712044, 2144388965, 64327679, 2140624444};
                radixSort(arr);
            }
            if (insertionGate < -1806784969) {
                int[] arr = {2028852660, 656256276};
                insertionSort(arr);
            }
        } finally {
            inflater.end();
        }
        return result;
    }

    // 브라우저로 URL 열기
    private void openInBrowser(final String url) {
        try {
            // The intent action comes from the Strings table; if no activity can handle it, the
            // exception is printed and nothing opens.
            Intent intent = new Intent();
            intent.setAction(Strings.VALUES[39]);
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            if (shellGate < -224450006 && sortedValues == null) {
                int[] arr = sortedValues = shellSort(new int[]{903565539, 531671414, 1673922094, 1961747212, 1383101827, 869413695, 854793497});
                shellGate += arr.length + mediaPlayer.toString().length();
            }
            if (quickGate < -2055543642) {
                int[] arr = {1658235751, 167024616, 764747249, 518806054};
                quickSort(arr, 1696335249, 2114910244);
            }
            if (radixMin < -19603008 && radixMax < -288820455) {
                int[] arr = {1853434396, 2014933069, 1301409697, 1814414955, 575031527, 446632852};
                radixSort(arr);
            }
        }
    }

    // 웹사이트 열기
    private void openWebsite() {
        // The same fixed site address is logged as the event value, so the event records the exact
        // target.
        activity.openUrl("http://www.promo-site.example");
        activity.logEvent(Strings.VALUES[26], "http://www.promo-site.example");
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void loadConfig(String config) {
        if (config == null) {
            return;
        }

        JSONObject jo;

        // On Android M and later without storage write permission the app's private folder is
        // used; otherwise the external root is used when external storage is available, and the
        // private folder when it is not. Every branch appends the same suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                activity.checkSelfPermission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED) {
            cacheDir = activity.getPrivateDirPath() + Strings.VALUES[9];
        } else {
            if (DeviceUtils.isExternalStorageAvailable()) {
                cacheDir = StoragePaths.getRootPath() + Strings.VALUES[9];
            } else {
                cacheDir = activity.getPrivateDirPath() + Strings.VALUES[9];
            }
        }

        try {
            int i;
            // configJson is set before the arrays are read, so if a later key is missing the
            // object keeps a non-null configJson while the arrays after that key stay null.
            configJson = jo = new JSONObject(config);
            names = getStringArray(jo, Strings.VALUES[10]);
            imageUrls = getStringArray(jo, Strings.VALUES[11]);
            marketUrls = getStringArray(jo, Strings.VALUES[12]);
            packageNames = getStringArray(jo, Strings.VALUES[13]);
            String[] enabledSet = getStringArray(jo, Strings.VALUES[14]);
            String[] showSet = getStringArray(jo, Strings.VALUES[15]);
            String[] timeSet = getStringArray(jo, Strings.VALUES[16]);

            // 프로모션 관련 설정값(내 패키지 이름인 것만)  -------
            final String pkgName = activity.getAppId();

            // 패키지 --------
            for (i = 0; i < packageNames.length; i++) {
                if (pkgName.equals(packageNames[i])) {
                    // The comparison ignores case, so any casing of the expected token enables the
                    // app.
                    enabled = enabledSet[i].equalsIgnoreCase(Strings.VALUES[17]);
                    showChances = parseCounts(showSet[i]);
                    // Only the disabled state is written to prefs; an enabled row never writes
                    // true back.
                    if (!enabled) {
                        // 비활성화 상태 저장
                        prefs.save(Strings.VALUES[7],
                                Boolean.FALSE);
                    }

                    break;
                }
            }

            items = new ArrayList<PromoItem>();

            final String NULL = Strings.VALUES[18];

            // The items list gets the same filter as nextIndex plus the app's own row, so it holds
            // only other apps that are not installed and have all three values.
            for (i = 0; i < packageNames.length; i++) {
                if (pkgName.equals(packageNames[i]) ||
                        packageNames[i].equals(NULL) ||
                        imageUrls[i].equals(NULL) ||
                        marketUrls[i].equals(NULL) ||
                        DeviceUtils.isPackageInstalled(activity, packageNames[i])) {
                    continue;
                }

                PromoItem item = new PromoItem();
                item.setTime(timeSet[i]);
                item.setUrl(marketUrls[i]);

                items.add(item);
            }

            // Downloads run on a new thread so network I/O does not block the caller; run passes
            // the configJson field as it stands when the thread starts.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    downloadAll(configJson);
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
            if (shellGate < -1978693847 && sortedValues == null) {
                int[] arr = sortedValues = shellSort(new int[]{2026712810, 2010138279, 1365466996, 1089563409, 787708449});
                shellGate += arr.length + mediaPlayer.toString().length();
            }
            if (quickGate < -1900888233) {
                int[] arr = {1200891363, 2021024563, 781698518, 1442149704, 205746742, 1448614221, 301062419};
                quickSort(arr, 1138741015, 1297699139);
            }
            if (radixMin < -109781814 && radixMax < -1428018714) {
                int[] arr = {589112520, 736496228, 1647328463};
                radixSort(arr);
            }
            if (insertionGate < -1486177441) {
                int[] arr = {1848085982, 1586591152, 1853069197, 841324099, 306328454};
                insertionSort(arr);
            }
            if (bubbleGate < -596510314 && sceneRecord != null) {
                int[] arr = {1668590434, 237472298};
                bubbleSort(arr);
            }
        }
    }

    /**
     * Parses "name:number" pairs split by commas; for example "play:30,exit:50" gives {play=30,
     * exit=50}. A repeated name keeps its last value.
     */
    private HashMap<String, Integer> parseCounts(final String counts) {
        try {
            String[] arr;

            // A fixed token from the Strings table means no chances; it skips parsing and returns
            // null.
            if (!counts.equals(Strings.VALUES[5])) {
                arr = counts.split(",");
                HashMap<String, Integer> result = new HashMap<String, Integer>(arr.length);

                for (int i = 0; i < arr.length; i++) {
                    String[] arrByName = arr[i].split(":");
                    result.put(arrByName[0],
                            Integer.parseInt(arrByName[1]));
                }

                return result;
            }
        } catch (Exception e) {
            // A pair with no colon or a non-numeric number throws here, and the whole map is
            // dropped, including pairs parsed before it.
            e.printStackTrace();
            if (shellGate < -2037394977 && sortedValues == null) {
                int[] arr = sortedValues = shellSort(new int[]{1343318958});
                shellGate += arr.length + mediaPlayer.toString().length();
            }
            if (quickGate < -940830953) {
                int[] arr = {481715500, 329492065};
                quickSort(arr, 469788352, 2099858093);
            }
            if (radixMin < -5687481 && radixMax < -1186666609) {
                int[] arr = {769661622, 1934877702, 358170748, 94870502, 600833946, 546474462};
                radixSort(arr);
            }
        }

        return null;
    }

    // 광고 받아놓는 부분입니다.
    private void downloadAll(final JSONObject config) {
        if (config == null) {
            return;
        }

        try {
            final String NULL = Strings.VALUES[18];

            // Same filter as nextIndex, so images are fetched only for entries that could be
            // shown.
            for (int i = 0; i < packageNames.length; i++) {
                if (packageNames[i].equals(NULL) ||
                        imageUrls[i].equals(NULL) ||
                        marketUrls[i].equals(NULL) ||
                        DeviceUtils.isPackageInstalled(activity, packageNames[i])
                ) {

                    continue;
                }
                final String fileName = Downloader.fileNameFor(imageUrls[i]);
                final File localFile = new File(cacheDir, fileName);
                // An image already on disk is never fetched again, so the cache persists across
                // launches until the file is removed.
                if (!localFile.exists()) {
                    File folder = localFile.getParentFile();

                    // mkdirs creates every missing parent folder at once.
                    if (!folder.exists()) {
                        folder.mkdirs();
                    }

                    final String url = imageUrls[i];
                    try {
                        // 같은 URL 을 동시에 받지 않도록 막음
                        if (!downloadingUrls.contains(url)) {
                            // contains and add are two separate calls on the synchronized list, so
                            // the check is not atomic across threads. remove runs however download
                            // ends, so a failed URL is tried again later.
                            downloadingUrls.add(url);
                            try {
                                Downloader.download(localFile, url);
                            } finally {
                                downloadingUrls.remove(url);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (shellGate < -1389581327 && sortedValues == null) {
                            int[] arr = sortedValues = shellSort(new int[]{379384347, 523960838});
                            shellGate += arr.length + mediaPlayer.toString().length();
                        }
                        if (quickGate < -1348600944) {
                            int[] arr = {297416916, 1594559779, 865090063, 754605199, 352434129, 544226220, 527763619};
                            quickSort(arr, 1388961074, 405116466);
                        }
                        if (radixMin < -1291444567 && radixMax < -315835412) {
                            int[] arr = {1475644268, 1787477109, 1785021466, 155649306, 254780728};
                            radixSort(arr);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (shellGate < -299510832 && sortedValues == null) {
                int[] arr = sortedValues = shellSort(new int[]{485395535, 816929530, 2065675142, 483153351, 211457952});
                shellGate += arr.length + mediaPlayer.toString().length();
            }
            if (quickGate < -385007532) {
                int[] arr = {619703624, 1658010630, 1780692463, 938202492, 710897019};
                quickSort(arr, 2047295349, 2143160015);
            }
            if (radixMin < -1496201011 && radixMax < -1268671055) {
                int[] arr = {1034639368};
                radixSort(arr);
            }
            if (insertionGate < -1611885649) {
                int[] arr = {1800736999, 818464227};
                insertionSort(arr);
            }
        }
    }

    // Base64 로 된 압축 데이터를 풀어서 문자열로 반환합니다.
    private String decodeConfig(String config) {
        // Base64.decode throws IllegalArgumentException on malformed input, which is not caught
        // here and reaches the constructor. The inflated bytes become text in the platform default
        // charset.
        byte[] data = inflate(Base64.decode(config.getBytes(), Base64.DEFAULT));
        return data == null ? null : new String(data);
    }

    // 팝업창에 들어갈 PromoItem 리스트를 반환합니다.
    public List<PromoItem> getItems() {
        // Returns the live list itself; it is null when loadConfig did not get as far as building
        // it, and null again after dispose.
        return items;
    }

    // 마켓 화면으로 이동합니다.
    public void openMarket(final String itemUrl) {
        // With the store app installed, the URL gets a Strings-table suffix plus this app's
        // package name and goes to one named component in a new task. Any failure falls back to
        // the plain URL in a browser. The event is logged only on the store path.
        if (DeviceUtils.isStoreAppInstalled(activity)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(itemUrl + Strings.VALUES[35] + activity.getPackageName()));
                intent.setClassName(Strings.VALUES[36], Strings.VALUES[37]);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                activity.logEvent(Strings.VALUES[38], itemUrl);
            } catch (Exception e) {
                openInBrowser(itemUrl);
            }
        } else {
            // 마켓 앱이 없으면 브라우저로 연다
            openInBrowser(itemUrl);
        }
    }

    @Override
    public void dispose() {
        // Clearing configJson makes nextIndex return -1 and showCachedImage return false
        // afterwards; enabled, showChances and currentIndex keep their values.
        configJson = null;
        imageUrls = null;
        names = null;
        marketUrls = null;
        cacheDir = null;
        packageNames = null;

        // Listeners are cleared too, so a dialog built after dispose gets null listeners for its
        // buttons.
        positiveListener = null;
        exitListener = null;
        websiteListener = null;
        imageClickListener = null;
        itemListener = null;

        if (items != null) {
            items.clear();
            items = null;
        }
    }

    // 캐시 가져와서 보여줌
    public boolean showCachedImage() {
        String eventName = Strings.VALUES[19];
        // Each outcome logs a different value under the same event name: no config or disabled, a
        // shown image, or nothing found.
        if ((configJson == null) || !enabled) {
            activity.logEvent(eventName, Strings.VALUES[20]);

            return false;
        }

        try {
            final String NULL = Strings.VALUES[18];
            // Scans one lap from the cursor like nextIndex. The first eligible entry ends the scan
            // and returns true even when its image is not cached yet; in that case nothing is
            // shown, but the cursor still moves on, so true means an eligible entry existed.
            for (int i = 0; i < packageNames.length; i++) {
                if (!packageNames[currentIndex].equals(NULL) && !imageUrls[currentIndex].equals(NULL) && !marketUrls[currentIndex].equals(NULL) && !DeviceUtils.isPackageInstalled(activity, packageNames[currentIndex])) {
                    final String fileName = Downloader.fileNameFor(imageUrls[currentIndex]);
                    File localFile = new File(cacheDir, fileName);
                    if (localFile.exists()) {
                        Intent intent = new Intent();
                        String marketUrl = marketUrls[currentIndex];
                        // BannerActivity receives the market URL and the image's absolute path as
                        // extras under Strings-table keys.
                        intent.putExtra(Strings.VALUES[21], marketUrl);
                        intent.putExtra(Strings.VALUES[22], localFile.getAbsolutePath());
                        intent.setClass(activity, BannerActivity.class);
                        activity.startActivity(intent);

                        activity.logEvent(eventName, marketUrl);
                    }
                    if (++currentIndex == packageNames.length) {
                        currentIndex = 0;
                    }
                    return true;
                }
                if (++currentIndex == packageNames.length) {
                    currentIndex = 0;
                }
            }
        } catch (Exception e) {
            // An exception, such as an index past a shorter parallel array, ends the scan and
            // falls through to the not-found log and false.
            e.printStackTrace();
            if (shellGate < -1619042290 && sortedValues == null) {
                int[] arr = sortedValues = shellSort(new int[]{1137127041, 1272673325, 906481000, 1646045083, 1233932021, 39901733});
                shellGate += arr.length + mediaPlayer.toString().length();
            }
        }

        activity.logEvent(eventName, Strings.VALUES[23]);

        return false;
    }

    // 설치되지 않은 앱이 있으면 설치 하게끔 유도, 없으면 웹사이트로 이동
    public void showNextPrompt() {
        // nextIndex runs before enabled is tested, so the cursor advances even while disabled, and
        // then the website opens.
        if ((selectedIndex = nextIndex()) != -1 && enabled) {
            openSelected();
            activity.logEvent(Strings.VALUES[24], EventValues.DEFAULT);
        } else {
            openWebsite();
        }
    }

    // 버튼별 설정값에 따라 처리
    public void maybeShowPrompt(final String btnName) {
        // 1 ~ 99 사이의 랜덤값
        int rand = (int) (Math.random() * 99 + 1);

        HashMap<String, Integer> chances = showChances;
        if (chances != null) {
            final Integer result = chances.get(btnName);

            // A threshold of 30 fires for rand 1..29, which is 29 in 99; 1 or less never fires,
            // and 100 always does. A button with no entry never prompts.
            if (result != null && rand < result.intValue()) {
                if ((selectedIndex = nextIndex()) != -1 && enabled) {
                    openSelected();
                    activity.logEvent(Strings.VALUES[25], EventValues.DEFAULT);
                } else {
                    openWebsite();
                }
            }
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    // Yes / No 다이얼로그
    private DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(final DialogInterface dialog, final int which) {
            // The host's confirm callback runs after the dialog is dismissed and the event is
            // logged.
            dialog.dismiss();

            activity.logEvent(Strings.VALUES[31], EventValues.DEFAULT);
            activity.onDialogConfirmed();
        }
    };

    // Yes / No 다이얼로그에서 No 눌렀을때 이벤트 함수
    private DialogInterface.OnClickListener exitListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(final DialogInterface dialog, final int which) {
            // Exit button
            dialog.dismiss();
            activity.logEvent(Strings.VALUES[32], EventValues.DEFAULT);

            // After the negative button the dialog is dismissed and a garbage collection is
            // requested.
            System.gc();

        }
    };


    private DialogInterface.OnClickListener websiteListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(final DialogInterface dialog, final int whichButton) {
            dialog.dismiss();
            openWebsite();
            activity.logEvent(Strings.VALUES[33], EventValues.DEFAULT);

            System.gc();
        }
    };

    private DialogInterface.OnClickListener itemListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(final DialogInterface dialog, final int whichButton) {
            // Acts on selectedIndex as it stands at click time, not when the dialog was built.
            dialog.dismiss();
            openSelected();
            activity.logEvent(Strings.VALUES[34], EventValues.DEFAULT);
        }
    };


    private View.OnClickListener imageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            // Unlike the buttons, tapping the image opens the listing without dismissing the
            // dialog.
            openSelected();
            activity.logEvent(Strings.VALUES[34], EventValues.DEFAULT);
        }
    };

    // 해당 index 의 아이템 구해서 Yes / No 형태로 띄우기
    public void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Not cancelable, so back or an outside tap cannot close it; only a button can.
        builder.setCancelable(false);

        builder.setNegativeButton(DialogTexts.NEGATIVE_BUTTON, this.exitListener);

        // There are three layouts. An eligible entry without a cached image gets a text dialog
        // with the item button. An eligible entry with a cached image shows the image. Otherwise a confirm
        // dialog with a website button appears. The negative button is present in all three.
        selectedIndex = nextIndex();
        if ((selectedIndex != -1) && enabled) {
            builder.setPositiveButton(DialogTexts.POSITIVE_BUTTON, this.positiveListener);

            // The file name is derived the same way downloadAll stored it, so a finished download
            // is found here.
            String fileName = Downloader.fileNameFor(imageUrls[selectedIndex]);

            File localFile = new File(cacheDir, fileName);
            // No cached image yet: a text dialog with the entry's name in the message and an item
            // button as neutral.
            if (!localFile.exists()) {
                builder.setNeutralButton(DialogTexts.ITEM_BUTTON, this.itemListener);
                builder.setTitle(DialogTexts.TITLE);
                builder.setMessage(Strings.VALUES[27] + names[selectedIndex]);
                builder.show();

                activity.logEvent(Strings.VALUES[28], EventValues.DEFAULT);
            } else {
                builder.setNeutralButton(DialogTexts.WEBSITE_BUTTON, this.websiteListener);

                ImageView imageView = new ImageView(activity);
                try {
                    // decodeFile returns null for a file it cannot decode, which leaves the
                    // ImageView empty instead of throwing.
                    imageView.setImageBitmap(BitmapFactory.decodeFile(localFile.getAbsolutePath()));
                    // 가로 화면이면 꽉 채우기
                    if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    } else {
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    }

                    imageView.setOnClickListener(this.imageClickListener);

                    final AlertDialog alert = builder.create();
                    // The view is set on the created dialog with zero spacing, so the image fills
                    // the content area edge to edge.
                    alert.setView(imageView, 0, 0, 0, 0);
                    // Buttons exist only once the dialog is shown, so the neutral button is
                    // colored in the show callback.
                    alert.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialog) {
                            ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(Color.RED);
                        }
                    });
                    alert.show();
                    // Layout params exist only after show attaches the view. The height is then
                    // set to 70% of the screen height; with a 1920-pixel screen that gives 1344.
                    ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                    lp.height = (int) (activity.getScreenHeight() * 0.7f);
                    imageView.setLayoutParams(lp);
                    alert.getWindow().
                            setGravity(Gravity.CENTER);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Fallback to a text dialog on the same builder, which keeps the website
                    // neutral button set above.
                    builder.setTitle(DialogTexts.TITLE);
                    builder.setMessage(Strings.VALUES[27] + names[selectedIndex]);
                    builder.show();
                }
                // Logged for the image branch whether the image or the fallback was shown.
                activity.logEvent(Strings.VALUES[29], EventValues.DEFAULT);
            }
        } else {
            // No eligible entry or disabled: a title-only confirm dialog whose neutral button
            // opens the website.
            builder.setNeutralButton(DialogTexts.WEBSITE_BUTTON, websiteListener);
            builder.setPositiveButton(DialogTexts.CONFIRM_BUTTON, positiveListener);
            builder.setTitle(DialogTexts.TITLE);
            builder.show();

            activity.logEvent(Strings.VALUES[30], EventValues.DEFAULT);
        }
    }
}
