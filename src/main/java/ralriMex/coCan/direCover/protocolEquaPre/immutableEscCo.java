/*
 * Produces a device identifier that survives across the app's two persistence layers: a
 * salted-checksum file on external storage and a key in a PrefsStore obtained from ConfigFacade.
 * poParHierarchy(Context) tries the file first, then the store, then derives an ID from a primary
 * stored value or a hashed system ID, and finally falls back to a random UUID; whatever it settles
 * on is written back to the layers it did not come from. The no-argument poParHierarchy caches
 * that result in a static field and takes its Context from instPlatform's current activity. The
 * file path depends on instPlatform.filePath, which poParHierarchy(Context) sets, so saveSharedId
 * should run after it. Other helpers build UUIDs from MAC addresses, Build fields or randomness.
 */
package ralriMex.coCan.direCover.protocolEquaPre;

import decoding.StringDecoder;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.UUID;

import ralriMex.coCan.direCover.PlatformInfo;
import ralriMex.coCan.direCover.instPlatform;
import ralriMex.coCan.direCover.StringStore;
import ralriMex.coCan.direCover.AppSettings;
import ralriMex.cuPopDatabase.resources.util.LogHelper;
import ralriMex.cuPopDatabase.resources.util.CryptoUtils;
import ralriMex.cuPopDatabase.pmbruhg.config.PrefsStore;
import ralriMex.cuPopDatabase.pmbruhg.config.ConfigFacade;

/**
 * 设备唯一标识生成工具类
 */
public class immutableEscCo {
    /**
     * Log tag passed to every LogHelper call in this class.
     */
    private static final String TAG = StringDecoder.decodeWithSeed((byte) -14,
            new byte[]{},
            new byte[]{});
    /**
     * Salt prepended to the ID before hashing; saveSharedId and extractSharedId must use the same
     * value, or every stored file fails its checksum.
     */
    private static final String HASH_SALT = StringDecoder.decodeWithSeedAndKey(new byte[]{},
            (byte) -14, new byte[]{});
    /**
     * Result of the no-argument poParHierarchy; null or empty means not yet computed, so a failed
     * lookup is retried on the next call.
     */
    private static String cachedId = null;
    /**
     * Memoised result of getFileSuffix; the package name cannot change at runtime, so computing it
     * once is enough.
     */
    private static String cachedFileSuffix = null;

    public static String getPlatformId(Context context) {
        return PlatformInfo.getPlatformId(context);
    }

    /**
     * 生成包含包名摘要的文件后缀（结果缓存）
     * @param context 调用方Context
     * @return 文件后缀
     */
    private static String getFileSuffix(Context context) {
        String suffix = cachedFileSuffix;
        // An empty cached suffix is treated like a missing one and recomputed.
        if (suffix != null && !suffix.isEmpty()) {
            return cachedFileSuffix;
        }
        String packageName = context.getPackageName();

        // The package name is wrapped between two decoded strings before hashing, so different
        // packages on one device get different file names.
        String digest = CryptoUtils.digestHex(StringDecoder.decodeWithSeed((byte) -14, new byte[]{},
                new byte[]{}) + packageName + StringDecoder.decodeWithSeed((byte) -14,
                new byte[]{},
                new byte[]{})).toUpperCase();

        // Keeps at most the first 16 characters of the upper-cased digest, so a 32-character hex
        // digest "ABCDEF0123456789..." contributes "ABCDEF0123456789" after the decoded prefix.
        cachedFileSuffix = StringDecoder.decodeWithSeed((byte) -14, new byte[]{},
                new byte[]{}) + digest.substring(0, Math.min(16, digest.length())); // no digest under a hidden algorithm name

        return cachedFileSuffix;
    }

    /**
     * 从配置存储中读取已保存的 ID
     * @param context 调用方Context
     * @return 存储的值，若存储不可用则返回 null
     */
    public static String readStoredId(Context context) {
        // Reads the ID from a fixed store name and key; saveStoredId writes to the same pair, and
        // the two must stay in step.
        return readPrefString(context,
                StringDecoder.decodeWithSeed((byte) -14,
                new byte[]{},
                new byte[]{}),
                StringDecoder.decodeWithSeed((byte) -14, new byte[]{},
                new byte[]{}));
    }

    public static String getSecondaryStoredValue(Context context) {
        return StringStore.getWifiMacAddress(context);
    }

    public static String getSystemId(Context context) {
        return PlatformInfo.getSystemId(context);
    }

    /**
     * 检查外部存储所需的权限是否已授予
     * @param context 调用方Context
     * @return 已授权返回 true，context 为空返回 false
     */
    public static boolean hasStoragePermission(Context context) {
        // checkSelfPermission needs a non-null Context, so a null one is logged and reported as
        // not granted.
        if (context != null) {
            // 0 即 PackageManager.PERMISSION_GRANTED
            return ContextCompat.checkSelfPermission(context,
                    StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -14)) == PackageManager.PERMISSION_GRANTED;
        }
        LogHelper.logError(TAG,
                StringDecoder.decodeWithKeySeed(new byte[]{},
                new byte[]{}, (byte) -14));
        return false;
    }

    public static String getPrimaryStoredValue(Context context) {
        return StringStore.getAdvertisingId(context);
    }

    /**
     * 提取sharedId原值，只有当校验值匹配时才返回，否则为空
     * @param encryptedId 读取到的“原值+分隔符+校验值”内容
     * @return 校验后的sharedId原值
     */
    private static String extractSharedId(String encryptedId) {
        // Starts as empty so any mismatch, missing separator or wrong part count yields "" rather
        // than null.
        String origId = "";
        if (encryptedId.contains(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -14,
                new byte[]{}))) {
            // split takes a regular expression, and exactly two parts are required, so an ID that
            // itself contains the separator is rejected.
            String[] idArr = encryptedId.split(StringDecoder.decodeWithSeed((byte) -14, new byte[]{},
                    new byte[]{}));
            if (idArr.length == 2) {
                String oriSharedId = idArr[0];
                String oriSharedIdHash = idArr[1];
                // Recomputes the salted hash of the first part and accepts the ID only if it
                // equals the stored second part, which catches truncated or hand-edited files.
                if (AppSettings.hash(HASH_SALT + oriSharedId).equals(oriSharedIdHash)) {
                    origId = oriSharedId;
                }
            }
        }
        return origId;
    }

    /**
     * 获取设备 ID（结果缓存）
     * @return 设备 ID，无可用 Context 时返回空字符串
     */
    public static String poParHierarchy() {
        String id = cachedId;
        // A cached empty string is not returned; it counts as "not computed".
        if (id != null && !id.isEmpty()) {
            return cachedId;
        }
        // Without a current activity there is no Context to read storage with, so "" is returned
        // and nothing is cached.
        if (instPlatform.getActivity() == null) {
            LogHelper.logWarn(TAG,
                    StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -14,
                    new byte[]{}));
            return "";
        }
        Context appContext = instPlatform.getActivity().getApplicationContext();
        if (appContext == null) {
            LogHelper.logWarn(TAG,
                    StringDecoder.decodeWithKeySeed(new byte[]{},
                    new byte[]{}, (byte) -14));
            return "";
        }

        // Caches whatever the Context-based lookup returns, including "" if every step there
        // failed.
        cachedId = poParHierarchy(appContext);
        return cachedId;
    }

    /**
     * 根据 MAC 地址或 Build 信息生成硬件 UUID
     * @param context 调用方Context
     * @return UUID 字符串
     */
    public static String getHardwareUuid(Context context) {
        String hardwareInfo = getValidMacAddress(context);
        // When no wlan MAC is available, the concatenated Build properties stand in as the
        // hardware string.
        if (TextUtils.isEmpty(hardwareInfo)) {
            // 硬件信息组合
            hardwareInfo = Build.BOARD + Build.BRAND + Build.CPU_ABI + Build.DEVICE + Build.DISPLAY
            + Build.HOST + Build.ID + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT + Build.TAGS
            + Build.TYPE + Build.USER;
        }

        // 通过反射读取 Build 的字段，失败时使用默认值
        String hardSerialValue;
        try {
            // Reads a static Build field by reflection; a missing field, an access failure, or a
            // null value (toString throws) all fall into the catch.
            hardSerialValue = Build.class.getField(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -14)).get(null).toString();
        } catch (Exception e) {
            hardSerialValue = StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -14,
                    new byte[]{});
        }

        // Each int hashCode is sign-extended to a long, so a hash of -1 gives the most significant
        // bits 0xFFFFFFFFFFFFFFFF; equal inputs always give the same UUID.
        return new UUID(hardwareInfo.hashCode(), hardSerialValue.hashCode()).toString();
    }

    /**
     * 获取有效的 wlan0 MAC 地址
     * @param context 调用方Context
     * @return 有效的MAC地址或空字符串
     */
    public static String getValidMacAddress(Context context) {
        // If getWlanMacAddress throws, wlanMac stays "", so the caught case also ends up returning
        // "".
        String macAddress = "", wlanMac = "";
        try {
            wlanMac = getWlanMacAddress();
            if (TextUtils.isEmpty(wlanMac)) {
                return macAddress;
            }
            // A MAC equal to this decoded sentinel value is treated as unusable, like an empty
            // one.
            if (wlanMac.equals(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -14, new byte[]{}))) {
                return macAddress;
            }
        } catch (Exception e) {
            LogHelper.logWarn(TAG, e.getMessage());
        }
        macAddress = wlanMac;
        return macAddress;
    }

    /**
     * 生成随机 UUID
     * @param context 调用方Context，为空时仅记录日志
     * @return 随机 UUID 字符串
     */
    public static String getRandomUuid(Context context) {
        // A null Context does not block generation; it is only logged.
        if (context == null) {
            LogHelper.logWarn(TAG,
                    StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -14,
                    new byte[]{}));
        }

        return UUID.randomUUID().toString();
    }

    /**
     * 通过 WifiManager 读取 MAC 地址
     * @param context 调用方Context
     * @return MAC 地址，出错时返回空字符串
     */
    public static String getWifiMacAddress(Context context) {
        String macAddress;
        try {
            // The returned service is cast to WifiManager, so a null Context, a different service
            // type or a null connection info all throw and are turned into "".
            macAddress = ((WifiManager) context.getSystemService(StringDecoder.decodeWithSeed((byte) -14,
                    new byte[]{}, new byte[]{})))
                    .getConnectionInfo().getMacAddress();
        } catch (Exception e) {
            LogHelper.logWarn(TAG, e.getMessage());
            macAddress = "";
        }
        return macAddress;
    }

    private static String getCompactRandomUuid(Context context) {
        // replaceAll treats the decoded pattern as a regular expression and removes every match
        // from the random UUID.
        return getRandomUuid(context)
                .replaceAll(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{},
                (byte) -14), "");
    }

    /**
     * 遍历网络接口，读取 wlan0 的 MAC 地址
     * @return MAC 地址或空字符串
     */
    public static String getWlanMacAddress() throws SocketException {
        // Scans every interface; if several carry the matching name, the last one seen wins.
        Enumeration<NetworkInterface> allNetInterfaces = NetworkInterface.getNetworkInterfaces();
        String wifiMac = "";
        while (allNetInterfaces.hasMoreElements()) {
            NetworkInterface netInterface = allNetInterfaces.nextElement();
            byte[] macBytes = netInterface.getHardwareAddress();
            // Interfaces without a hardware address, such as loopback, are skipped.
            if (macBytes == null || macBytes.length == 0) {
                continue;
            }

            // 格式化 MAC 地址
            StringBuilder macText = new StringBuilder();
            for (byte b : macBytes) {
                // Each byte is formatted with the decoded pattern; the character appended after
                // the last byte is removed below.
                macText.append(String.format(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -14,
                        new byte[]{}), b));
            }
            if (macText.length() > 0) {
                macText.deleteCharAt(macText.length() - 1);
            }
            String mac = macText.toString();

            String interfaceName = netInterface.getName();
            if (interfaceName.equals(StringDecoder.decodeWithSeed((byte) -14, new byte[]{},
                    new byte[]{}))) {
                wifiMac = mac;
            }
        }
        return wifiMac;
    }

    /**
     * 将sharedId和其校验值写入外部存储
     * @param sharedId 要存储的ID
     * @param context 调用方Context（需检查动态权限）
     */
    public static void saveSharedId(String sharedId, Context context) {
        // Content is stored as ID, separator, salted hash, the layout that extractSharedId parses.
        String shareIdHashStr = AppSettings.hash(HASH_SALT + sharedId);
        String content = sharedId + StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -14,
                new byte[]{}) + shareIdHashStr;

        try {
            // Writes only when external storage is in the decoded state and permission is granted;
            // otherwise the call does nothing and nothing is reported.
            if (Environment.getExternalStorageState().equals(StringDecoder.decodeWithSeed((byte) -14, new byte[]{},
                    new byte[]{})) && hasStoragePermission(context)) {
                // The path is the storage root plus instPlatform.filePath, which
                // poParHierarchy(Context) sets; calling this first uses whatever that field held
                // before.
                File path = new File(Environment.getExternalStorageDirectory().getCanonicalPath() + instPlatform.filePath);
                if (!path.exists()) {
                    path.mkdirs();
                }
                // The suffix is appended directly to the directory path with no separator added,
                // matching how readSharedId rebuilds the file name.
                try (FileOutputStream out = new FileOutputStream(path.getCanonicalPath() + getFileSuffix(context))) {
                    out.write(content.getBytes());
                }
            }
        } catch (Exception e) {
            LogHelper.logWarn(TAG, e.getMessage());
        }
    }

    /**
     * 从外部存储中读取sharedId（需动态权限）
     *
     * @param fileName 存储的文件路径（相对外部存储根目录）
     * @param context 调用方Context
     * @return 有效sharedId（若文件不存在或校验失败则返回空字符串）
     */
    public static String readSharedId(String fileName, Context context) {
        // Remains empty if storage is unavailable, permission is missing, the file is absent or
        // reading fails, so those cases all return "".
        StringBuffer buffer = new StringBuffer();
        try {
            String tag = TAG;
            LogHelper.logError(tag,
                    StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -14, new byte[]{}));
            // This first permission check only chooses a log message; the read is gated by the
            // check below.
            if (hasStoragePermission(context)) {
                LogHelper.logError(tag,
                        StringDecoder.decodeWithSeed((byte) -14,
                        new byte[]{}, new byte[]{}));
            } else {
                LogHelper.logError(tag,
                        StringDecoder.decodeWithSeed((byte) -14,
                        new byte[]{},
                        new byte[]{}));
            }
            if (Environment.getExternalStorageState()
                    .equals(StringDecoder.decodeWithSeed((byte) -14, new byte[]{},
                    new byte[]{})) && hasStoragePermission(context)) {
                File file = new File(Environment.getExternalStorageDirectory().getCanonicalPath() + fileName);
                if (file.exists()) {
                    try (FileInputStream in = new FileInputStream(file);
                         BufferedReader br = new BufferedReader(new InputStreamReader(in))) {
                        String lineTxt;
                        // Lines are joined with no separator, so any line break in the file is
                        // dropped before the checksum is checked.
                        while ((lineTxt = br.readLine()) != null) {
                            buffer.append(lineTxt);
                        }
                    }
                } else {
                    LogHelper.logError(tag,
                            StringDecoder.decodeWithKeySeed(new byte[]{},
                            new byte[]{}, (byte) -14));
                }
            }
        } catch (Exception e) {
            LogHelper.logWarn(TAG, e.getMessage());
        }
        String sharedId = buffer.toString();
        // An empty buffer skips extraction and is returned as "".
        if (!TextUtils.isEmpty(sharedId)) {
            sharedId = extractSharedId(sharedId);
        }
        LogHelper.logError(TAG,
                StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{},
                (byte) -14) + sharedId);
        return sharedId;
    }

    /**
     * 依次从外部存储、配置存储及其他来源获取设备 ID，并回写到各存储
     * @param context 调用方Context
     * @return 设备 ID
     */
    public static String poParHierarchy(Context context) {
        String tag = TAG;
        LogHelper.logError(tag,
                StringDecoder.decodeWithSeed((byte) -14,
                new byte[]{},
                new byte[]{}));
        String id = "";
        String storedId;
        try {
            // Sets the shared directory path before anything reads or writes the file, so later
            // saveSharedId calls target the same location.
            instPlatform.filePath = File.separator + AppSettings.getAppPackageName();
            storedId = readSharedId(instPlatform.filePath + getFileSuffix(context), context);
        } catch (Exception e) {
            LogHelper.logWarn(TAG, e.getMessage());
            storedId = "";
        }
        try {
            LogHelper.logError(tag,
                    StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{},
                    (byte) -14) + storedId);
            // A valid ID from the file is copied into the PrefsStore and returned.
            if (!TextUtils.isEmpty(storedId)) {
                saveStoredId(context, storedId);
                return storedId;
            }
            // May return null when the store is unavailable; TextUtils.isEmpty treats null as
            // empty.
            storedId = readStoredId(context);
            LogHelper.logError(tag,
                    StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{},
                    (byte) -14) + storedId);
            if (!TextUtils.isEmpty(storedId)) {
                saveSharedId(storedId, context);
                return storedId;
            }
            // When a setting equals a decoded value, the ID comes from the primary stored value
            // with a decoded substring removed; otherwise the system ID is hashed unless it equals
            // a decoded value.
            if (StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -14,
                    new byte[]{})
                    .equals(AppSettings.getSetting(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -14, new byte[]{})))) {
                id = getPrimaryStoredValue(context)
                        .replace(StringDecoder.decodeWithKeySeed(new byte[]{},
                        new byte[]{}, (byte) -14), "");
            } else if (!StringDecoder.decodeWithSeed((byte) -14,
                    new byte[]{},
                    new byte[]{}).equals(getSystemId(context))) {
                id = AppSettings.hash(getSystemId(context));
            }
        } catch (Exception e) {
            // An exception in this block returns whatever storedId held at that moment (the file
            // result or the store result) without writing anything back.
            id = storedId;
            LogHelper.logWarn(TAG, e.getMessage());
            return id;
        }
        try {
            LogHelper.logError(tag,
                    StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -14,
                    new byte[]{}) + id);
            // A derived ID is written to both the store and the file so the next run finds it at
            // the first step.
            if (!TextUtils.isEmpty(id)) {
                saveStoredId(context, id);
                saveSharedId(id, context);
                return id;
            }
            // 以上来源均无结果时使用随机 UUID
            id = getCompactRandomUuid(context);
            saveStoredId(context, id);
            saveSharedId(id, context);
            return id;
        } catch (Exception e) {
            LogHelper.logWarn(TAG, e.getMessage());
        }
        return id;
    }

    /**
     * 读取指定存储中 key 对应的值
     * @param storeName 存储名
     * @param key 键
     * @return 对应的存储值，若存储不可用则返回 null
     */
    private static String readPrefString(Context context, String storeName, String key) {
        // Returns null both when the store cannot be obtained and when the key is absent.
        PrefsStore store = ConfigFacade.getStore(storeName);
        if (store == null) {
            return null;
        }
        return store.getString(key, null);
    }

    /**
     * 存储键值对到指定存储中
     * @param storeName 存储名
     * @param key 键
     * @param value 要存储的值
     */
    private static void writePrefString(Context context, String storeName, String key, String value) {
        // When no store is available, the write is skipped silently.
        PrefsStore store = ConfigFacade.getStore(storeName);
        if (store == null) {
            return;
        }
        store.putString(key, value);
    }

    public static void saveStoredId(Context context, String id) {
        writePrefString(context,
                StringDecoder.decodeWithSeed((byte) -14,
                new byte[]{},
                new byte[]{}),
                StringDecoder.decodeWithSeed((byte) -14, new byte[]{},
                new byte[]{}), id);
    }
}
