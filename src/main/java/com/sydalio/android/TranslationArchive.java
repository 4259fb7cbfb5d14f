/*
 * Unpacks a tar-style archive, read from the settings resource or asset, into a private "Sydalio"
 * directory. readEntries walks 512-byte headers, parses the root app.sydalio entry into settings
 * and stores its version. It then writes only the language files that are required and stale or
 * missing, gunzipping .gz entries in place. Every low-level read skips from the stream's reset
 * position to an absolute offset and resets afterwards, so the stream must support reset back to
 * its start. The settings getters assert that settings is set, so syncLanguages must run first;
 * the delete methods then prune other project folders and unwanted files in the current project
 * folder.
 */
package com.sydalio.android;

import android.content.Context;

import com.sydalio.android.util.JsonToken;
import com.sydalio.android.util.ResponseReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.GZIPInputStream;

public class TranslationArchive {

    /**
     * Headers and file data both occupy whole 512-byte blocks, so every entry starts at a multiple
     * of this.
     */
    public static final int BLOCK_SIZE = 512;

    public static final int TYPE_FLAG_OFFSET = 156;
    public static final int NAME_OFFSET = 0;
    public static final int NAME_LENGTH = 100;
    public static final int SIZE_OFFSET = 124;
    public static final int SIZE_LENGTH = 12;
    public static final int MODE_LENGTH = 100;

    /**
     * Largest chunk writeEntryFile copies in one skip, read and reset round.
     */
    public static final int COPY_BUFFER_SIZE = 50 * 1024;

    public final ALDeviceUtil deviceUtil;

    public final Context context;
    public final String settingsResourceName;
    public final File cacheDir;

    /**
     * Null until readEntries parses app.sydalio; kept afterwards, so later calls reuse it without
     * parsing again.
     */
    public AppSettings settings;

    /**
     * Base names of every language file seen in the archive, whether or not it was written; it
     * grows across calls and is what hasLanguage checks.
     */
    public final Set<String> knownLanguages = new HashSet<>();
    public final DialogHelper versionStore;
    /**
     * Stays false until app.sydalio has been parsed; until then folders are not created and no
     * language file is written.
     */
    public boolean settingsLoaded = false;

    /**
     * Uses SharedPrefsStorage as the version store; otherwise the same as the four-argument
     * constructor.
     */
    public TranslationArchive(Context context, ALDeviceUtil autolocalize, String settingsResourceName)
    {
        this.context = context;
        this.settingsResourceName = settingsResourceName;

        this.deviceUtil = autolocalize;

        this.cacheDir = context.getDir("Sydalio", Context.MODE_PRIVATE);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        this.versionStore = new SharedPrefsStorage(context);
    }

    /**
     * Directly give an implementation of the version store to the archive.
     * @param context context
     * @param autolocalize device util
     * @param settingsResourceName name of the sydalio_settings file
     * @param versionStore version storage implementation to use
     */
    public TranslationArchive(Context context, ALDeviceUtil autolocalize, String settingsResourceName, DialogHelper versionStore)
    {
        this.context = context;
        this.settingsResourceName = settingsResourceName;

        this.deviceUtil = autolocalize;

        this.cacheDir = context.getDir("Sydalio", Context.MODE_PRIVATE);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        this.versionStore = versionStore;
    }

    /**
     * Takes the 100-byte name field and cuts it at the first NUL, e.g. the bytes of "./de/x.gz"
     * followed by zeros give "./de/x.gz".
     */
    public static String readName(InputStream fis, int offset) throws ArchiveException {
        byte[] name = readBytes(fis, offset + NAME_OFFSET, NAME_LENGTH);
        Charset cs = Charset.forName("UTF-8");

        int cutI;
        for (cutI = 0; cutI < name.length && name[cutI] != (byte) 0; cutI++);

        return new String(name, 0, cutI, cs);
    }

    /**
     * The size field holds octal text ended by NUL or spaces; e.g. "00000001750" followed by a NUL
     * parses as 1000. Text that is not octal throws NumberFormatException.
     */
    public static int readOctalSize(InputStream fis, int offset) throws ArchiveException {
        byte[] sizeBytes = readBytes(fis, offset + SIZE_OFFSET, SIZE_LENGTH);
        Charset cs = Charset.forName("UTF-8");

        int cutI;
        for (cutI = 0; cutI < sizeBytes.length && sizeBytes[cutI] != (byte) 0; cutI++);

        String size = new String(sizeBytes, 0, cutI, cs);
        size = size.trim();
        return Integer.parseInt(size, 8);
    }

    /**
     * At end of stream read returns -1, which casts to byte -1 and makes readEntries throw Error
     * 106.
     */
    public static byte readTypeFlag(InputStream fis, int offset) throws ArchiveException {
        try {
            fis.skip(offset + TYPE_FLAG_OFFSET);
            byte typeFlag = (byte) fis.read();
            fis.reset();
            return typeFlag;
        } catch (IOException e) {
            throw new ArchiveException("Error 180 - typeForFile Exception");

        }
    }

    public final int getLanguageVersion(String language) {
        return versionStore.getVersion(language);
    }

    /**
     * Writes the decompressed data beside the input, named without its last extension, e.g.
     * "/d/de.json.gz" becomes "/d/de.json"; the path must contain a dot.
     */
    public static void extractGzip(File gzipFile) throws ExtractException {
        int len;
        try {

            FileInputStream fis = new FileInputStream(gzipFile);
            GZIPInputStream gis = new GZIPInputStream(fis);

            String fileName = gzipFile.getAbsolutePath();
            String outputFileName = fileName.substring(0, fileName.lastIndexOf("."));
            byte[] buffer = new byte[COPY_BUFFER_SIZE];

            FileOutputStream fos = new FileOutputStream(outputFileName);
            while ((len = gis.read(buffer, 0, COPY_BUFFER_SIZE)) != -1) {
                fos.write(buffer, 0, len);
            }

            fos.close();
            gis.close();
        } catch (IOException e) {
            throw new ExtractException("Error 180 - extractFile Exception. The device has not enough space left.");
        }
    }

    /**
     * Returns the base names of language files written in this pass. requiredLanguages is filled
     * in place from the settings, so the caller's set changes too. blocks is how many 512-byte
     * blocks the current entry spans, and the loop ends once mOffset reaches fileSize.
     */
    public final Set<String> readEntries(InputStream fis, int fileSize, Set<String> requiredLanguages) throws ExtractException, ArchiveException {
        Set<String> result = new HashSet<>();
        int mOffset = 0;
        int entries = 0;
        byte flag = 0;

        // Local to each call: once settingsLoaded is already true, as in later loadLanguage calls,
        // it stays true and only missing files are written.
        boolean sameVersion = true;
        while (mOffset < fileSize) {
            int blocks = 1;
            flag = readTypeFlag(fis, mOffset);
            switch (flag) {
                // Zero blocks, such as the padding at the end of a tar archive, advance one block
                // each.
                case (byte) 0:
                    // no type flag? skip.
                    break;
                //folder
                case (byte) '5':
                    if (!settingsLoaded) {
                        break;
                    }
                    String foldername = readName(fis, mOffset);
                    // skip "this" folder
                    if (foldername.contentEquals("./") || foldername.contentEquals(".")) {
                        break;
                    }
                    if (foldername.startsWith("./")) {
                        foldername = foldername.substring(2);
                    }
                    String folderPath = cacheDir.getAbsolutePath() + File.separator + foldername;
                    File dir = new File(folderPath);

                    // recreate the folder if the version changed or it is missing
                    if (sameVersion && foldername.contains("/") && dir.isDirectory() && dir.exists()) {
                        break;
                    }
                    dir.mkdirs();
                    break;
                //other default files
                case (byte) '0':
                    // Counts regular entries including app.sydalio, so the restart check below can
                    // tell whether another file came before it.
                    entries++;
                    String filename = readName(fis, mOffset);
                    // strip "./" prefix
                    if (filename.startsWith("./")) {
                        filename = filename.substring(2);
                    }
                    String filePath = cacheDir.getAbsolutePath() + File.separator + filename;

                    int fileSizeBytes = readOctalSize(fis, mOffset);
                    // An empty file has no data block; blocks stays 1, so only its header is
                    // passed over.
                    if (fileSizeBytes == 0) {
                        Logger.error("Error 104 - Archive empty_file - %s", filePath);
                        break;
                    }
                    // Worked example: 1000 bytes give 999 / 512 = 1, so blocks = 3, one header and
                    // two data blocks; 512 bytes give 0 and blocks = 2.
                    final int fileBlocks = (fileSizeBytes - 1) / BLOCK_SIZE;
                    // header block plus the data blocks
                    blocks = 2 + fileBlocks;

                    boolean isSydalioFile = "app.sydalio".equals(filename);

                    if (isSydalioFile) {
                        // The first time through, app.sydalio is written to the cache and parsed.
                        // A stored version >= the archive version means the files on disk are
                        // current.
                        if (!settingsLoaded) {
                            // read the settings file and compare its version with the stored one
                            writeEntryFile(fis, mOffset + BLOCK_SIZE, fileSizeBytes, filePath);
                            // Data starts one block past the header, and parseSettings resets the
                            // stream when done.
                            settings = parseSettings(fis, mOffset + BLOCK_SIZE);
                            if (settings == null) {
                                throw new ArchiveException("Error 181 - No app.sydalio found.");
                            }
                            int currentSettingsVersion = getLanguageVersion(settings.appId);
                            int newSettingsVersion = settings.version;
                            Logger.debug(String.format("storedSettingsFileVersion = %s, newSettingsFileVersion = %s", currentSettingsVersion, newSettingsVersion));
                            // E.g. stored 6 and archive 7 make sameVersion false, so every
                            // required language file is rewritten; stored 7 and archive 7 keep the
                            // files already on disk.
                            sameVersion = currentSettingsVersion >= newSettingsVersion;
                            // The new version is stored before any language file is written.
                            storeVersion(settings.appId, newSettingsVersion);
                            settingsLoaded = true;
                            // entries > 1 means a regular file came before app.sydalio and was
                            // passed over while settingsLoaded was false. mOffset is reset to
                            // revisit it, and continue skips the increment after the switch.
                            if(entries > 1) {
                                // read the archive again now that the settings are known
                                mOffset = 0;
                                continue;
                            }
                        }


                        assert settings != null;

                        // Runs on every pass that meets app.sydalio, including the restarted one,
                        // adding the languages collectLanguagesWithSet returns for the base
                        // language and app id.
                        requiredLanguages.addAll(deviceUtil.collectLanguagesWithSet(settings.baseLanguage, settings.appId, null));
                    }

                    // Language files must sit in a subfolder and must not start with '.'. The
                    // root-level app.sydalio fails the '/' test.
                    if (settingsLoaded && !requiredLanguages.isEmpty() && filename.contains("/") && !filename.startsWith(".")) {
                        File file = new File(filePath);
                        // Base name is the file name up to its first dot, e.g. "p/de.json.gz"
                        // gives "de".
                        String translationFileName = file.getName().substring(0, file.getName().indexOf('.'));
                        knownLanguages.add(translationFileName);
                        if (requiredLanguages.contains(translationFileName)) {
                            // Written when the version changed, or when neither the file nor, for
                            // a .gz entry, its extracted form exists; writeEntryFile deletes the
                            // .gz after extraction, so the extracted file is what marks a language
                            // as present.
                            if (!sameVersion || (
                                    !file.exists()
                                            && (!filePath.endsWith(".gz") || !(new File(filePath.substring(0, filePath.lastIndexOf("."))).exists())))) {

                                writeEntryFile(fis, mOffset + BLOCK_SIZE, fileSizeBytes, filePath);
                                result.add(translationFileName);
                            }
                        }
                    }
                    break;
                // Global extended header: its data is passed over by rounding the size up to whole
                // blocks, e.g. 30 bytes add one block.
                case (byte) 0x67 /*g*/:
                    Logger.error("Error 105 - Archive unsupported block");
                    int mSize = readOctalSize(fis, mOffset);
                    blocks += (int) Math.ceil(mSize / (double) BLOCK_SIZE);
                    break;
                // Passes over the header plus exactly one data block, whatever size the header
                // records.
                case (byte) 0x78 /*x*/:
                    blocks = 2;
                    break;
                // Link, device, FIFO and other non-regular entries are logged and passed over
                // together with their data blocks.
                case (byte) 0x31 /*1*/:
                case (byte) 0x32 /*2*/:
                case (byte) 0x33 /*3*/:
                case (byte) 0x34 /*4*/:
                case (byte) 0x36 /*6*/:
                case (byte) 0x37 /*7*/:
                    Logger.error("Error 105 - Archive unsupported block");
                    int fsize = readOctalSize(fis, mOffset);
                    blocks += (int) Math.ceil(fsize / (double) BLOCK_SIZE);
                    break;
                // 'S' has no handling of its own and falls through to default, so it aborts the
                // walk like any unknown flag.
                case (byte) 0x53 /*S*/:
                    // error
                default:
                    throw new ArchiveException(String.format("Error 106 - Archive invalid block type %c", flag));
            }

            mOffset += (BLOCK_SIZE * blocks);
        }

        return result;
    }

    /**
     * Valid only after settings are loaded; with assertions disabled a null settings throws
     * NullPointerException instead.
     */
    public String getApiSecret() {
        assert settings != null;
        return settings.apiSecret;
    }

    public String getAppId() {
        assert settings != null;
        return settings.appId;
    }

    /**
     * unpack gzip files for languages used
     * delete other projects and unused databases if param true
     */
    public Set<String> syncLanguages(boolean deleteOtherProjects) throws ExtractException, SettingsLoadException, ArchiveException {
        // A fresh set means the required languages come solely from app.sydalio.
        return syncLanguages(deleteOtherProjects, new HashSet<String>());
    }

    /**
     * Removes every subdirectory of cacheDir not named after the app id; plain files at that level
     * are kept.
     */
    public final void deleteOtherProjects() throws ArchiveException {
        if (settings == null) {
            throw new ArchiveException("Error 183 - cannot clean up project directories. 'app.sydalio' not found.");
        }

        String appId = settings.appId;

        File[] projectsDirs = cacheDir.listFiles();
        if (projectsDirs == null) {
            return;
        }

        for (File dir : projectsDirs) {
            if (!dir.exists() || !dir.isDirectory() || dir.getName().equals(appId)) {
                continue;
            }
            Logger.info(StringBuilderUtil.builderOf("Deleting folder ").append(dir.getAbsolutePath()).toString());
            deleteRecursively(dir);
        }
    }

    /**
     * Returns the synced names, or null when a LanguageException is raised. Needs settings, since
     * getBaseLanguage and getAppId read it.
     */
    public Set<String> loadLanguage(String language) {
        assert settings != null;
        Set<String> langs = new HashSet<>();
        langs.add(language);

        langs = deviceUtil.collectLanguagesWithSet(getBaseLanguage(), getAppId(), langs);
        Set<String> syncedLang;
        try {
            // removeOld is false, so loading one language never prunes other folders or files.
            syncedLang = syncLanguages(false, langs);
        } catch (LanguageException le) {
            Logger.error("Error 201 - failed to unpack language: %s", language);
            syncedLang = null;
        }
        return syncedLang;
    }

    /**
     * The walk's end is taken from available() on the freshly opened stream. Cleanup runs only
     * after readEntries has set settings, which both delete methods require.
     */
    public Set<String> syncLanguages(boolean removeOld, Set<String> requiredLanguages) throws ExtractException, SettingsLoadException, ArchiveException {
        Set<String> syncedLanguages = new HashSet<>();

        InputStream settingsStream = openSettingsStream();

        int length;
        try {
            length = settingsStream.available();
        } catch (IOException e) {
            throw new SettingsLoadException(101, settingsResourceName);
        }

        syncedLanguages = readEntries(settingsStream, length, requiredLanguages);

        if (removeOld) {
            deleteOtherProjects();
            deleteUnusedDatabases();
        }

        return syncedLanguages;
    }

    /**
     * Children go first because File.delete fails on a directory that is not empty.
     */
    public static void deleteRecursively(File item) {
        if (item.exists()) {
            if (item.isDirectory()) {
                File[] files = item.listFiles();
                if (files == null)
                    return;
                for (File file : files) {
                    if (file.isDirectory()) {
                        deleteRecursively(file);
                    } else {
                        file.delete();
                    }
                }
            }
            item.delete();
        }
    }

    /**
     * Keys may come in any order. Missing keys leave version -1, null strings and false flags, and
     * "masterLanguage" is read like "baseLanguage". A failed field is logged and parsing goes on,
     * while a failure outside a field becomes ArchiveException, so this returns an object or
     * throws, never null.
     */
    public static AppSettings parseSettings(InputStream fis, int offset) throws ArchiveException {
        AppSettings settings;
        try {
            fis.skip(offset);
            ResponseReader reader = new ResponseReader(new InputStreamReader(fis));

            String baseLanguage = null;
            int version = -1;
            String apiSecret = null;
            String appId = null;
            String branch_id = null;
            String branch_name = null;
            boolean collectMissingEnabled = false;
            boolean draftModeEnabled = false;

            reader.beginObject(JsonToken.BEGIN_OBJECT);
            while (reader.hasNext()) {
                String key = reader.nextName();
                if (key.equals("__v")) {
                    try {
                        version = reader.nextInt();
                    } catch (IOException e) {
                        Logger.error("Error 113 - Missing Version Info.", e);
                    }
                } else if (key.equals("baseLanguage") || key.equals("masterLanguage")) {
                    try {
                        baseLanguage = reader.nextString();
                    } catch (IOException e) {
                        Logger.error("Error 114 - Missing Base Language Info.", e);
                    }
                } else if (key.equals("_id")) {
                    try {
                        appId = reader.nextString();
                    } catch (IOException e) {
                        Logger.error("Error 115 - Missing App Id Info.", e);
                    }
                } else if (key.equals("branchId")) {
                    try {
                        branch_id = reader.nextString();
                    } catch (IOException e) {
                        Logger.debug("Missing Branch Id Info.", e);
                    }
                } else if (key.equals("branchName")) {
                    try {
                        branch_name = reader.nextString();
                    } catch (IOException e) {
                        Logger.info("Missing Branch Name Info.", e);
                    }
                } else if (key.equals("apiSecret")) {
                    try {
                        apiSecret = reader.nextString();
                    } catch (IOException e) {
                        Logger.error("Error 117 - Missing API Secret Info.", e);
                    }
                } else if (key.equals("collectMissingEnabled")) {
                    try {
                        collectMissingEnabled = reader.nextBoolean();
                    } catch (IOException e) {
                        Logger.error("Error 118 - Missing Collect Missing Enabled Info.", e);
                    }
                } else if (key.equals("draftModeEnabled")) {
                    try {
                        draftModeEnabled = reader.nextBoolean();
                    } catch (IOException e) {
                        Logger.error("Error 119 - Missing Draft Mode Enabled Info.", e);
                    }
                } else {
                    // Unknown keys are skipped rather than rejected.
                    reader.skipValue();
                }
            }

            settings = new AppSettings(baseLanguage, version, appId, branch_id, branch_name, apiSecret, collectMissingEnabled, draftModeEnabled);
        } catch (IOException e) {
            throw new ArchiveException(String.format("Error 110 - Error reading Settings File. %s", e.getLocalizedMessage()));
        }

        try {
            // Returns the stream to its start so that later absolute offsets still hold; a failure
            // here is only printed.
            fis.reset();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return settings;
    }

    /**
     * Copies fileSize bytes starting at absolute offset mOffset to toBePath. An existing file is
     * deleted first so that createNewFile can succeed; if it still returns false, nothing is
     * written and no error is raised.
     */
    public static void writeEntryFile(InputStream fis, int mOffset, int fileSize, String toBePath) throws ExtractException, ArchiveException {
        try {
            boolean newFileCreated;
            int startOffset = mOffset;
            File gzipFile = new File(toBePath);
            if(gzipFile.exists())
            {
                gzipFile.delete();
            }
            newFileCreated = gzipFile.createNewFile();
            if (newFileCreated) {
                FileOutputStream writeStream = new FileOutputStream(gzipFile);
                int gzipFileSize = fileSize;
                // Worked example: fileSize 120000 copies two 51200-byte chunks, leaving 17600 for
                // the final read; each chunk skips from the stream's start to startOffset.
                while (gzipFileSize > COPY_BUFFER_SIZE) {
                    byte[] buffer = new byte[COPY_BUFFER_SIZE];
                    fis.skip(startOffset);
                    fis.read(buffer, 0, COPY_BUFFER_SIZE);
                    fis.reset();
                    writeStream.write(buffer);
                    gzipFileSize -= COPY_BUFFER_SIZE;
                    startOffset += COPY_BUFFER_SIZE;
                }

                byte[] mGzipFileData = new byte[gzipFileSize];
                fis.skip(startOffset);
                fis.read(mGzipFileData, 0, gzipFileSize);
                fis.reset();
                writeStream.write(mGzipFileData);
                writeStream.close();
                // A .gz entry is unpacked beside the copy, and the compressed copy is removed.
                if (toBePath.endsWith(".gz")) {
                    extractGzip(gzipFile);
                    gzipFile.delete();
                }
            }
        } catch (IOException e) {
            throw new ArchiveException("Error 180 - writeFileData Exception");
        }
    }

    public final void storeVersion(String appId, int newVersion) {
        versionStore.setVersion(newVersion, appId);
    }

    /**
     * The path is used as given, not resolved against cacheDir. With ownFolder true the folder
     * itself is kept and only emptied; nested calls pass false, so subfolders are removed
     * entirely.
     */
    public void deleteFileTree(String fileRelativePath, boolean ownFolder) {
        File folder = new File(fileRelativePath);
        if (folder.isDirectory()) {
            File[] contents = folder.listFiles();
            if (contents != null) {
                for (File f : contents) {
                    deleteFileTree(f.getAbsolutePath(), false);
                }
            }
        }

        if (!ownFolder) {
            folder.delete();
        }
    }

    /**
     * True only for names seen by readEntries in this instance.
     */
    public boolean hasLanguage(String language) {
        return knownLanguages.contains(language);
    }

    /**
     * The array is one byte longer than length and that byte stays zero, so a field that fills
     * every byte is still followed by a NUL.
     */
    public static byte[] readBytes(InputStream fis, int offset, int length) throws ArchiveException {
        byte[] dataBytes = new byte[length + 1];
        Arrays.fill(dataBytes, (byte) 0);
        try {
            fis.skip(offset);
            fis.read(dataBytes, 0, length);
            fis.reset();
            return dataBytes;
        } catch (IOException e) {
            throw new ArchiveException("Error 180 - dataForFile Exception");
        }
    }

    /**
     * Lists the project folder cacheDir/appId and strips the last extension from each name, e.g.
     * "fr.db" gives "fr", before asking versionStore.shouldDelete. A missing or unreadable folder
     * raises NullPointerException.
     */
    public final void deleteUnusedDatabases() throws ArchiveException {
        if (settings == null) {
            throw new ArchiveException("Error 184 - cannot clean up languages. 'app.sydalio' not found.");
        }

        String appId = settings.appId;
        String projectDirPath = cacheDir.getAbsolutePath() + "/" + appId;
        File[] unusedDbs = new File(projectDirPath).listFiles();
        if (unusedDbs == null) {
            throw new NullPointerException();
        }
        for (File unusedDb : unusedDbs) {
            String lang = unusedDb.getName().replaceFirst("[.][^.]+$", "");
            if (versionStore.shouldDelete(getAppId(), lang)) {
                if (!unusedDb.delete()) {
                    Logger.warn(StringBuilderUtil.builderOf("Warning 31 - couldn't delete unused db: ").append(unusedDb.getAbsolutePath()).toString());
                }
                continue;
            }
        }
    }

    /**
     * Same listing as deleteUnusedDatabases, but deletes every entry whose stripped name is not in
     * usedLangs; a failed delete only logs a warning.
     */
    public final void deleteUnusedFiles(Set<String> usedLangs) throws ArchiveException {
        if (settings == null) {
            throw new ArchiveException("Error 184 - cannot clean up languages. 'app.sydalio' not found.");
        }

        String appId = settings.appId;
        String projectDirPath = cacheDir.getAbsolutePath() + "/" + appId;
        File[] unusedDbs = new File(projectDirPath).listFiles();
        if (unusedDbs == null) {
            throw new NullPointerException();
        }
        for (File unusedDb : unusedDbs) {
            String lang = unusedDb.getName().replaceFirst("[.][^.]+$", "");
            if (usedLangs.contains(lang)) {
                continue;
            }
            if (!unusedDb.delete()) {
                Logger.warn(StringBuilderUtil.builderOf("Warning 31 - couldn't delete unused db: ").append(unusedDb.getAbsolutePath()).toString());
            }
        }
    }

    /**
     * Returns the live set, which later readEntries calls keep adding to.
     */
    public Set<String> getKnownLanguages() {
        return knownLanguages;
    }

    public String getBaseLanguage() {
        assert settings != null;
        return settings.baseLanguage;
    }

    public String getBranchId() {
        assert settings != null;
        return settings.branchId;
    }

    public String getBranchName() {
        assert settings != null;
        return settings.branchName;
    }

    public boolean isCollectMissingEnabled(){
        assert settings != null;
        return settings.collectMissingEnabled;
    }

    public boolean isDraftModeEnabled(){
        assert settings != null;
        return settings.draftModeEnabled;
    }

    public File getCacheDir() {
        return cacheDir;
    }

    /**
     * Looks first for a raw resource, then for the asset "<name>.sydalio", then for a fixed
     * Flutter asset path. The caller owns the returned stream.
     */
    public InputStream openSettingsStream() throws SettingsLoadException {
        InputStream settingsStream;

        int resourceId;
        // getIdentifier returns 0 when no raw resource has that name, which leads to the asset
        // lookups.
        resourceId = context.getResources().getIdentifier(settingsResourceName, "raw", context.getPackageName());

        if (resourceId == 0) {
            Logger.debug("Error 107 - Could not find %s file in raw folder!", settingsResourceName);

            try {
                settingsStream = context.getAssets().open(settingsResourceName + ".sydalio");
            } catch (IOException e2) {
                try {
                    //dirty fix for flutter
                    settingsStream = context.getAssets().open("flutter_assets/assets/sydalio_settings.sydalio");
                } catch (IOException e3) {
                    throw new SettingsLoadException(108, settingsResourceName);
                }
            }
        } else {
            settingsStream = context.getResources().openRawResource(resourceId);
        }
        return settingsStream;
    }

    /**
     * An empty branch id counts as absent.
     */
    public boolean hasBranchId() {
        assert settings != null;
        String id = settings.branchId;
        return (id != null && !id.isEmpty());
    }
}
