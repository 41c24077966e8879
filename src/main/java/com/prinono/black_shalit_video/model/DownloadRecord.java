package com.prinono.black_shalit_video.model;

import io.realm.ac;
import io.realm.t;

/**
 * One download record. The getters required by ac return the fields exactly as stored.
 */
public class DownloadRecord extends t implements ac {
    int position;
    private String title;
    private String imageUrl;
    private String videoUrl;
    private String author;
    private String category;

    /**
     * Every string starts as "", so an unset field reads as empty rather than null. position stays
     * at the int default of 0.
     */
    public DownloadRecord() {
        setTitle("");
        setImageUrl("");
        setVideoUrl("");
        setAuthor("");
        setCategory("");
    }

    public DownloadRecord(
            int position,
            String title,
            String imageUrl,
            String videoUrl,
            String author,
            String category
    ) {
        // The blanks are set first, but the arguments then overwrite them as passed. A null
        // argument therefore ends as null.
        setTitle("");
        setImageUrl("");
        setVideoUrl("");
        setAuthor("");
        setCategory("");
        setPosition(position);
        setTitle(title);
        setImageUrl(imageUrl);
        setVideoUrl(videoUrl);
        setAuthor(author);
        setCategory(category);
    }


    public void setPosition(int position) {
        this.position = position;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }


    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Returns position unchanged, which is 0 if it was never set.
     */
    @Override
    public int ab_() {
        return position;
    }

    @Override
    public String b() {
        return title;
    }

    @Override
    public String c() {
        return imageUrl;
    }

    @Override
    public String d() {
        return videoUrl;
    }

    @Override
    public String e() {
        return author;
    }

    @Override
    public String f() {
        return category;
    }

}
