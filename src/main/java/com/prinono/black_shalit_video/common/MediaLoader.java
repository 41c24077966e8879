/*
 * Loads device images on a background thread, newest first by date taken, and groups them into
 * albums by bucket. The album list is then handed to the static LoadListener on the main thread.
 * loadGallery stores the context in a static field that runOnMainThread uses to reach the main
 * looper, so loadGallery must run first. If a camera bucket is found, the list starts with that
 * camera album, then the all-photos album, then the other buckets in order of their newest photo.
 */
package com.prinono.black_shalit_video.common;

import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

public final class MediaLoader {

    private static Context context;
    /**
     * Read only when results are posted, so it may be set after loadGallery starts. If it is null
     * at that moment, the results are dropped.
     */
    public static LoadListener listener;

    /**
     * Columns fetched for each image. Each one is found again by name through getColumnIndex
     * before the loop.
     */
    private static final String[] PROJECTION = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_TAKEN,
            MediaStore.Images.Media.ORIENTATION};

    public static void loadGallery(Context context) {
        MediaLoader.context = context;

        new Thread(new Runnable() {
            @Override
            public void run() {
                String cameraDir = null;
                ArrayList<Album> albums = new ArrayList<>();
                Album allPhotosAlbum = null;
                Album cameraAlbum = null;

                HashMap<Integer, Album> albumsMap = new HashMap<>();

                // The first bucket whose first-seen photo path starts with this DCIM "/Camera/"
                // prefix becomes the camera album.
                cameraDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/Camera/";

                Cursor cursor = null;
                try {
                    // An empty selection with null arguments matches all rows. Sorting by
                    // "datetaken DESC" makes the first photo added to each album its newest one,
                    // and that photo becomes the album's cover.
                    cursor = MediaStore.Images.Media.query(MediaLoader.context.getContentResolver(),
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION,
                            "", null, "datetaken DESC");
                    if (cursor != null) {
                        int imageIdColumn = cursor.getColumnIndex(MediaStore.Images.Media._ID);
                        int bucketIdColumn = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
                        int bucketNameColumn = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                        int dataColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                        int dateColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN);
                        int orientationColumn = cursor.getColumnIndex(MediaStore.Images.Media.ORIENTATION);

                        while (cursor.moveToNext()) {
                            int imageId = cursor.getInt(imageIdColumn);
                            int bucketId = cursor.getInt(bucketIdColumn);
                            String bucketName = cursor.getString(bucketNameColumn);
                            String path = cursor.getString(dataColumn);
                            long dateTaken = cursor.getLong(dateColumn);
                            int orientation = cursor.getInt(orientationColumn);
                            // Rows without a file path are skipped and join no album.
                            if (path == null || path.length() == 0) {
                                continue;
                            }
                            Photo photoEntry = new Photo(bucketId, imageId, dateTaken, path, orientation);
                            // The first kept photo creates the all-photos album, with id 0 and
                            // that photo as its cover, at index 0.
                            if (allPhotosAlbum == null) {
                                allPhotosAlbum = new Album(0, "AllPhotos", photoEntry);
                                albums.add(0, allPhotosAlbum);
                            }
                            if (allPhotosAlbum != null) {
                                allPhotosAlbum.addPhoto(photoEntry);
                            }

                            Album albumEntry = albumsMap.get(bucketId);
                            if (albumEntry == null) {
                                albumEntry = new Album(bucketId, bucketName, photoEntry);
                                albumsMap.put(bucketId, albumEntry);
                                // Example with rows camera, X, camera. Row 1 gives [AllPhotos],
                                // and then [Camera, AllPhotos] once the camera album is inserted
                                // at index 0. Row 2 appends X. Row 3 only adds a photo to Camera.
                                if (cameraAlbum == null && cameraDir != null && path != null && path.startsWith(cameraDir)) {
                                    albums.add(0, albumEntry);
                                    cameraAlbum = albumEntry;
                                } else {
                                    albums.add(albumEntry);
                                }
                            }

                            albumEntry.addPhoto(photoEntry);
                        }

                    }
                } catch (Exception e) {
                    // Any failure during the query or the loop ends the scan. The albums gathered
                    // so far are still delivered below.
                    Log.e("tmessages", e.toString());
                } finally {
                    try {
                        if (cursor != null) {
                            cursor.close();
                        }
                    } catch (Exception e) {
                        Log.e("tmessages", e.toString());
                    }
                }
                // Results are delivered on the main thread so the listener can update views. This
                // may be an empty list.
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (listener!=null) {
                            listener.onLoaded(albums);
                        }
                    }
                });
            }
        }).start();

    }

    /**
     * Depends on the context stored by loadGallery. A new Handler on the main looper is made for
     * each call.
     */
    public static void runOnMainThread(Runnable runnable) {
        new Handler(context.getMainLooper()).post(runnable);
    }

    /**
     * One image row. id is the media id, and bucketId identifies the album it was grouped into.
     */
    public static final class Photo {
        public int bucketId;
        public int id;
        public long dateTaken;
        public String path;
        public int orientation;

        public Photo(int bucketId, int imageId, long dateTaken, String path, int orientation) {
            this.id = imageId;
            this.bucketId = bucketId;
            this.dateTaken = dateTaken;
            this.path = path;
            this.orientation = orientation;
        }
    }

    /**
     * The constructor sets cover but does not add it to photos. The loader adds the same photo
     * right afterwards, so the cover is also the first entry in photos.
     */
    public static final class Album {
        public int id;
        public Photo cover;
        public String name;
        public ArrayList<Photo> photos = new ArrayList<>();

        public Album(int bucketId, String bucketName, Photo photo) {
            this.id = bucketId;
            this.name = bucketName;
            this.cover = photo;
        }

        public void addPhoto(Photo photoEntry) {
            photos.add(photoEntry);
        }
    }

    public interface LoadListener {

      void onLoaded(ArrayList<Album> albums);
    }
}
