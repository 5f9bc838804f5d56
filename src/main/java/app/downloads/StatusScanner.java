/*
 * Holds shared static file lists and the app folder name used by the download screens.
 * scanStatuses empties the two status lists and refills them from a statuses folder under external
 * storage. It puts .jpg files into statusImages and .gif or .mp4 files into statusVideos, and
 * leaves the downloaded lists untouched.
 */
package app.downloads;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

public class StatusScanner {
    public static String getAppFolderName() {
        // Appended directly to the external storage path, so it carries its own leading slash.
        return "/AllVideoDownloader";
    }
    public static ArrayList<File> statusImages = new ArrayList<>();
    public static ArrayList<File> statusVideos = new ArrayList<>();
    public static ArrayList<File> downloadedImages = new ArrayList<>();
    public static ArrayList<File> downloadedVideos = new ArrayList<>();

    public static void scanStatuses(){

        statusImages.clear();
        statusVideos.clear();

        File statusesFolder = new File(Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media/.Statuses");

        if(!statusesFolder.exists()){
            statusesFolder.mkdirs();
        }
        // listFiles returns null if the folder can't be read, and both lists then stay empty.
        File[] files = statusesFolder.listFiles();
        if (files != null){
            for (File file: files){
                if(file.getName().endsWith(".jpg")){
                    if(!statusImages.contains(file)){
                        statusImages.add(file);
                    }
                } else if(file.getName().endsWith(".gif") || file.getName().endsWith(".mp4")){
                    if(!statusVideos.contains(file)){
                        statusVideos.add(file);
                    }
                }
            }
        }
    }
}
