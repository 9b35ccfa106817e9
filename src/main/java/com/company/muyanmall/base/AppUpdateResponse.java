package com.company.muyanmall.base;

/**
 * Reply of the APK update check. Besides code, message and resultObject it carries the newest
 * version name, whether the update is forced (1 = forced), the update notes and the picture name
 * of an announcement.
 */
public class AppUpdateResponse<T> {

    private String code;
    private String message;
    private String version;
    private int forceUpdate;
    private String updateContent;
    private String announcementPictureName;
    private T resultObject;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public String getAnnouncementPictureName() {
        return announcementPictureName;
    }

    public void setAnnouncementPictureName(String announcementPictureName) {
        this.announcementPictureName = announcementPictureName;
    }

    public T getResultObject() {
        return resultObject;
    }

    public void setResultObject(T resultObject) {
        this.resultObject = resultObject;
    }
}
