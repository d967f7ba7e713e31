package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Notice made of eight strings. The times are kept unparsed, so no format, and no order between
 * startTime and endTime, is checked here. A push notice (JPushCustomerReceiver) keeps its time
 * as startTime, its read flag ("0" unread, "1" read) as endTime, and its text as content, which
 * the message list shows as the publisher.
 */
public class NoticeInfo implements Parcelable {
    private String title;
    private String publishTime;
    private String startTime;
    private String endTime;
    private String link;
    private String summary;
    private String attachment;
    private String content;
    private String type;
    private String extraInfo;
    private String destType;
    public NoticeInfo() {
    }
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public String getContent() {
        return content;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public String getPublishTime() {
        return publishTime;
    }
    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }
    public String getPublisher() {
        return content;
    }
    public void setPublisher(String content) {
        this.content = content;
    }
    @Override
    public int describeContents() {
        return 0;
    }
    public String getStartTime() {
        return startTime;
    }
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
    public String getEndTime() {
        return endTime;
    }
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
    
    public String getLink() {
        return link;
    }
    public void setLink(String link) {
        this.link = link;
    }
    public String getAttachment() {
        return attachment;
    }
    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }
    /**
     * Reads the eight strings in the order writeToParcel writes them. summary has no accessor but
     * still takes the sixth slot. It must stay in both methods, or attachment and content would
     * be read from the wrong positions.
     */
    private NoticeInfo(Parcel in) {
        title=in.readString();
        publishTime=in.readString();
        startTime=in.readString();
        endTime=in.readString();
        link=in.readString();
        summary=in.readString();
        attachment=in.readString();
        content=in.readString();
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(publishTime);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(link);
        dest.writeString(summary);
        dest.writeString(attachment);
        dest.writeString(content);
    }
    
    public static final Parcelable.Creator<NoticeInfo> CREATOR=new Creator<NoticeInfo>(){
        @Override
        public NoticeInfo createFromParcel(Parcel source) {
            return new NoticeInfo(source);
        }

        @Override
        public NoticeInfo[] newArray(int size) {
            return new NoticeInfo[size];
        }
    };

    public void setTime(String startTime) {
        this.startTime = startTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setReadFlag(String endTime) {
        this.endTime = endTime;
    }

    public void setDestType(String destType) {
        this.destType = destType;
    }
}
