/*
 * Realm-persisted record of one downloaded video, holding a position, file path, thumbnail URL,
 * title, author and type, each read and written through plain accessors.
 */
package com.prinono.black_shalit_video.model;

import io.realm.RealmObject;

/**
 * One download record. The getters return the fields exactly as stored.
 */
public class DownloadRecord extends RealmObject {
    /**
     * Package-private, unlike the other fields, so classes in this package can read it without
     * getPosition.
     */
    int position;
    private String mVideoPath;
    private String imageUrl;
    private String title;
    private String author;
    private String type;

    /**
     * Realm requires a public no-argument constructor; this one leaves every string as "" and
     * position as 0.
     */
    public DownloadRecord() {
        setVideoPath("");
        setImageUrl("");
        setTitle("");
        setAuthor("");
        setType("");
    }

    public DownloadRecord(
            int position,
            String videoPath,
            String imageUrl,
            String title,
            String author,
            String type
    ) {
        // The strings are first set to "" and then overwritten with the arguments, so a null
        // argument is stored as null, not as the empty string.
        setVideoPath("");
        setImageUrl("");
        setTitle("");
        setAuthor("");
        setType("");
        setPosition(position);
        setVideoPath(videoPath);
        setImageUrl(imageUrl);
        setTitle(title);
        setAuthor(author);
        setType(type);
    }


    public void setPosition(int position) {
        this.position = position;
    }

    public void setVideoPath(String videoPath) {
        this.mVideoPath = videoPath;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public void setAuthor(String author) {
        this.author = author;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public String getVideoPath() {
        return mVideoPath;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getType() {
        return type;
    }

}
