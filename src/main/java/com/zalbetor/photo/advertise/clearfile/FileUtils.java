/*
 * Static helpers for files on local storage. They create, delete, rename, copy and measure files,
 * format sizes and video durations for display, share files or text through the system chooser,
 * and build timestamped names. The size text helpers chain getFileSize into convertFileSize, and
 * deleteDirectory recurses through itself and delFile. Most failures become false, null or 0 after
 * the stack trace is printed, rather than being thrown.
 */
package com.zalbetor.photo.advertise.clearfile;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.zalbetor.photo.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class FileUtils {

    /**
     * 创建文件夹
     *
     * @param path
     */
    public static boolean createFolder(String path) {
        // Returns true only when mkdirs creates the path in this call. An existing directory gives
        // false, so false does not mean the folder is missing.
        File file = new File(path);
        if (!file.exists()) {
            return file.mkdirs();// 如果创建文件夹
        } else {
            if (file.isFile()) {
                return file.mkdirs();
            }
        }
        return false;
    }


    /**
     * Any existing file at the path is deleted first, so the result is a new empty file. Creation
     * failures are only printed and the File is returned either way, so callers need to check
     * exists.
     */
    public static File createFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            boolean delete = file.delete();
            System.out.println("createFile: exists-delete=" + delete);
        }
        try {
            boolean create = file.createNewFile();
            System.out.println("createFile: create=" + create);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 删除目录及目录下的文件
     *
     * @param filePath 要删除的目录的文件路径
     * @return 目录删除成功返回true，否则返回false
     */
    public static boolean deleteDirectory(String filePath) {
        // 如果dir不以文件分隔符结尾，自动添加文件分隔符
        if (!filePath.endsWith(File.separator)) {
            filePath = filePath + File.separator;
        }
        File dirFile = new File(filePath);
        // A missing path and a plain file both return false before anything is deleted.
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            System.out.println("删除目录失败：" + filePath + "不存在！");
            return false;
        }
        boolean flag = true;
        // 删除文件夹下的所有文件(包括子目录)
        File[] files = dirFile.listFiles();
        if (files != null) {
            // Children are handled depth first: files go through delFile and folders through a
            // recursive call. The first failure stops the loop and returns false, leaving the
            // remaining entries and this folder in place.
            for (File file : files) {
                // 删除子文件
                if (file.isFile()) {
                    flag = delFile(file.getAbsolutePath());
                    if (!flag)
                        break;
                }
                // 删除子目录
                else if (file.isDirectory()) {
                    flag = deleteDirectory(file.getAbsolutePath());
                    if (!flag)
                        break;
                }
            }
        }
        if (!flag) {
            return false;
        }
        // 删除当前目录
        if (dirFile.delete()) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 删除单个文件
     *
     * @param filePath 文件路径
     * @return 单个文件删除成功返回true，失败返回false
     */
    public static boolean delFile(String filePath) {
        // An empty path and a missing file both count as success. So true means the file is absent
        // afterward, not that something was removed.
        if (TextUtils.isEmpty(filePath)) {
            return true;
        }
        File file = new File(filePath);
        // 如果文件路径所对应的文件存在，则直接删除
        if (file.exists()) {
            return (file.delete());
        } else {
            return true;
        }
    }

    /**
     * 重命名文件
     *
     * @param oldPath 老的路径
     * @param newPath 新的路径
     * @return 如果重命名成功会返回重命名的文件，否则返回null
     */
    public static File renameFile(String oldPath, String newPath) {
        // An empty path on either side gives null, as does a failed renameTo. On success, the
        // returned File points at the new path.
        if (TextUtils.isEmpty(oldPath)) {
            return null;
        }
        if (TextUtils.isEmpty(newPath)) {
            return null;
        }
        File oldfile = new File(oldPath);
        File newfile = new File(newPath);
        if (oldfile.renameTo(newfile)) {
            return newfile;
        } else {
            return null;
        }
    }

    /**
     * 复制文件
     *
     * @param oldFile 原始文件
     * @param newFile 新的文件
     * @return 复制成功返回true，否则返回false
     */
    public static boolean copyFile(File oldFile, File newFile) {
        // 相同路径文件直接返回true
        if (oldFile.getAbsolutePath().equals(newFile.getAbsolutePath())) {
            return true;
        }
        // Opening the target for writing replaces its contents. Exceptions, such as a missing
        // source, are printed and give false.
        try (InputStream inStream = new FileInputStream(oldFile); // 读入原文件
             FileOutputStream fs = new FileOutputStream(newFile)) {
            int byteRead = 0;
            byte[] buffer = new byte[1024];
            // Loops while read returns 0 or more. A zero-byte read writes nothing and reads again;
            // only -1 ends the loop. Both streams are closed on success and on error.
            while ((byteRead = inStream.read(buffer)) >= 0) {
                fs.write(buffer, 0, byteRead);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 复制单个文件
     *
     * @param oldPath String 原文件路径 如：c:/fqf.txt
     * @param newPath String 复制后路径 如：f:/fqf.txt
     * @return boolean
     */
    public static boolean copyFile(String oldPath, String newPath) {
        try {
            int byteRead = 0;
            File oldfile = new File(oldPath);
            // The source must exist, be a regular file and be readable, otherwise the method
            // returns false without touching the target. An error while copying also gives false
            // and can leave a partial target.
            if (oldfile.exists() && oldfile.isFile() && oldfile.canRead()) {
                try (InputStream inStream = new FileInputStream(oldPath);
                     FileOutputStream fs = new FileOutputStream(newPath)) {
                    byte[] buffer = new byte[1024];
                    while ((byteRead = inStream.read(buffer)) != -1) {
                        fs.write(buffer, 0, byteRead);
                    }
                    fs.flush();
                }
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取文件大小
     *
     * @param file
     * @return
     */
    public static long getFileSize(File file) {
        // The channel gives the true length, beyond 2 GB too, and the stream is closed after.
        long size = 0;
        try {
            if (file.exists()) {
                try (FileInputStream fis = new FileInputStream(file)) {
                    size = fis.getChannel().size();
                }
                return size;
            } else
                return size;
        } catch (Exception e) {
            e.printStackTrace();
            // A missing file and a read error both give 0, the same value as an empty file.
            return 0;
        }
    }


    /**
     * Converts milliseconds to "HH:MM:SS" when there is at least one hour, and to "MM:SS"
     * otherwise, with two-digit fields. For example, 3725000 gives 3725 s: second 5 and minute 62,
     * which splits into hour 1 and minute 2, giving "01:02:05". 45000 gives "00:45", and zero or
     * negative time returns null.
     */
    public static String getVideoTime(long time) {
        if (time <= 0) {
            return null;
        }
        int hour = 0, minute = 0, second = 0;

        second = (int) (time / 1000) % 60;
        minute = (int) ((time / 1000) / 60);
        if (minute > 0) {
            hour = minute / 60;
            minute = minute % 60;
        }

        if (hour > 0) {
            return addZero(hour) + ":" + addZero(minute) + ":" + addZero(second);
        } else {
            if (minute > 0) {
                return addZero(minute) + ":" + addZero(second);
            } else {
                return "00:" + addZero(second);
            }
        }
    }

    /**
     * Pads 0 to 9 with a leading zero. Larger values print as they are, and negatives give an
     * empty string.
     */
    private static String addZero(int n) {
        if (n >= 0 && n < 10) {
            return "0" + n;
        } else if (n >= 10) {
            return n + "";
        }
        return "";

    }

    public static String convertFileSize(long size) {
        // The "#.00" pattern always shows two decimals. For example, 1536 bytes gives 1536 / 1024
        // = 1.5, printed as "1.50KB", and 512 bytes gives "512.00B".
        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        // Zero is handled on its own as "0B", because the pattern would print ".00".
        if (size == 0) return "0B";
        else if (size < 1024) return decimalFormat.format((double) size) + "B";
        else if (size < 1024 * 1024) return decimalFormat.format((double) size / 1024) + "KB";
        else if (size < 1024 * 1024 * 1024)
            return decimalFormat.format((double) size / (1024 * 1024)) + "MB";
        else
            return decimalFormat.format(((double) size / (1024 * 1024 * 1024))) + "GB";
    }


    // 通过file文件来获取文件大小
    public static String getFileSizeToS(File file) {
        long size = getFileSize(file);
        return convertFileSize(size);
    }

    // 通过文件路径来获取文件大小
    public static String getFileSizeToS(String filePath) {
        // Works like the File overload, so a missing path reads as 0 and prints "0B".
        long size = getFileSize(new File(filePath));
        return convertFileSize(size);
    }

    // 分享单个文件
    public static void shareFile(Context context, String mFilePath) {
        File mFile = new File(mFilePath);
        if (mFile.exists()) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            // From Android N on, the file is shared as a content URI through the app's
            // FileProvider authority, with read permission granted. Older versions pass a plain
            // file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri shareFileUri = FileProvider.getUriForFile(context,
                        "com.zalbetor.photo.fileprovider", mFile);
                shareIntent.putExtra(Intent.EXTRA_STREAM, shareFileUri);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(mFile));
            }
            // The type is fixed to a spreadsheet MIME type, whatever the file holds.
            shareIntent.setType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"); // 设置分享文件类型
            // setFlags replaces all flags and wipes the read grant added above, so the next line
            // adds it back. Without that grant, the receiving app could not open the content URI.
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(shareIntent, "分享文件"));
        } else {
            Toast.makeText(context, "分享文件不存在", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds one URI per existing path with the same rule as the single-file overload and skips
     * missing paths without notice. If no path exists, a toast is shown instead of the share.
     */
    public static void shareFile(Context context, List<String> mFilePathList) {
        List<Uri> imageUris = new ArrayList<>();
        File mFile;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            for (String mFilePath : mFilePathList) {
                mFile = new File(mFilePath);
                if (mFile.exists()) {
                    Uri shareFileUri = FileProvider.getUriForFile(context,
                            "com.zalbetor.photo.fileprovider", mFile);
                    imageUris.add(shareFileUri);
                }
            }
        } else {
            for (String mFilePath : mFilePathList) {
                mFile = new File(mFilePath);
                if (mFile.exists()) {
                    Uri shareFileUri = Uri.fromFile(mFile);
                    imageUris.add(shareFileUri);
                }
            }
        }
        if (imageUris.isEmpty()) {
            Toast.makeText(context, "分享文件不存在", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent();
            // 设置intent的类型为文件类型
            intent.setType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            // 设置intent的Action属性为ACTION_SEND_MULTIPLE
            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            // Unlike the single-file overload, no FLAG_ACTIVITY_NEW_TASK is set here.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // 添加要传输URI数据到ArrayList
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, (ArrayList<? extends Parcelable>) imageUris);
            context.startActivity(Intent.createChooser(intent, "分享文件"));
        }
    }

    /**
     * Shares plain text through a chooser titled with the app name. FLAG_ACTIVITY_NEW_TASK lets a
     * non-activity context start it.
     */
    public static void shareString(Context context, String msg) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // 启动意图之 分享文本
        intent.setType("text/plain");
        // 文字
        intent.putExtra(Intent.EXTRA_TEXT, msg);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.app_name)));
    }

    public static String getMimeType(String filePath) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        String mime = "*/*";
        if (filePath != null) {
            try {
                mmr.setDataSource(filePath);
                // extractMetadata returns null when the key is absent, and that null is passed
                // back as it is.
                mime = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
            } catch (Exception e) {
                mime = "*/*";
            }
        }
        try {
            mmr.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mime;
    }

    public static String getRandomFileName() {
        return getRandomFileName("yyyyMMdd_HHmmss");
    }

    /**
     * Formats the current time with the given pattern, or with "yyyyMMdd" when the pattern is
     * empty, then appends an underscore and a random number.
     */
    public static String getRandomFileName(String format) {
        String pattern = format;
        if (TextUtils.isEmpty(format)) {
            pattern = "yyyyMMdd";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.CHINA);
        // nextDouble() * 90000 truncates to 0..89999, and adding 10000 gives a five-digit value
        // from 10000 to 99999. The same name can still come up twice within one second.
        return simpleDateFormat.format(Calendar.getInstance().getTime()) + "_" + ((int) (new Random().nextDouble() * (99999 - 10000 + 1)) + 10000);
    }
}
