/*
 * Holds one video entry's data (participant, match item, uploader and engagement counts) as public
 * fields and lets it move between Android components through Parcelable. The protected Parcel
 * constructor, which CREATOR calls, reads back exactly what writeToParcel writes: twenty-five
 * strings in a fixed order, then seven ints. Most text and counts travel as strings, while the
 * three is-prefixed flags and four counters are ints. Only some fields have accessors; the rest
 * are used directly because every field is public.
 */
package com.quaratra.demeanor.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoListBean implements Parcelable {
    /**
     * The fields ending in X sit beside same-named fields without the suffix, such as matchItem
     * and matchItemX. Both sets go through the parcel separately, and no code here copies one into
     * the other.
     */
    public String fabulousCount;
    public String matchItemX;
    public String participantIdX;
    public String matchItemImgX;
    public String showTypeX;
    public String time;
    public String fabulousCountX;
    public String insertTime;
    public String matchItem;
    public String matchItemImg;
    public String participantId;
    public String participantTitle;
    public String rank;
    public String rewardNumber;
    public String shareNum;
    public String count;
    public String showType;
    public String userHeadimg;
    public String userId;
    public String userNickname;
    public String voteNum;
    /**
     * These are kept as ints, unlike the string counts above, and are written after all the
     * strings. Each value comes back unchanged after parceling because readInt returns what
     * writeInt stored.
     */
    public int isFollow;
    public int isFabulous;
    public int commentNumber;//评论数
    public int fabulousNumber;//点赞数
    public String insert_time;//视频创建时间
    public String groupingId;

    public String participantDesc;
    public String matchId;

    /**
     * These are the last three ints in the parcel; of the three, only commNum has accessors.
     */
    public int collNum;
    public int commNum;
    public int isColl;

    public String getGroupingId() {
        return groupingId;
    }

    public void setGroupingId(String groupingId) {
        this.groupingId = groupingId;
    }

    /**
     * This is the only constructor the class declares, so Java gives it no no-argument
     * constructor. A Parcel holds values by position with no names, so the reads must follow
     * writeToParcel field for field; a swapped pair would silently put one field's value into
     * another. A null string written here comes back as null from readString.
     */
    protected VideoListBean(Parcel in) {
        fabulousCount = in.readString();
        matchItemX = in.readString();
        participantIdX = in.readString();
        matchItemImgX = in.readString();
        showTypeX = in.readString();
        time = in.readString();
        fabulousCountX = in.readString();
        insertTime = in.readString();
        matchItem = in.readString();
        matchItemImg = in.readString();
        participantId = in.readString();
        participantTitle = in.readString();
        rank = in.readString();
        rewardNumber = in.readString();
        shareNum = in.readString();
        count = in.readString();
        showType = in.readString();
        userHeadimg = in.readString();
        userId = in.readString();
        userNickname = in.readString();
        voteNum = in.readString();
        // insert_time is read after voteNum and before groupingId, not beside insertTime, because
        // that is where writeToParcel writes it.
        insert_time = in.readString();
        groupingId = in.readString();
        participantDesc = in.readString();
        matchId = in.readString();
        // The ints start here, after all twenty-five strings; writeToParcel switches to writeInt
        // at the same point.
        isFollow = in.readInt();
        isFabulous = in.readInt();
        commentNumber = in.readInt();
        fabulousNumber = in.readInt();
        collNum = in.readInt();
        commNum = in.readInt();
        isColl = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fabulousCount);
        dest.writeString(matchItemX);
        dest.writeString(participantIdX);
        dest.writeString(matchItemImgX);
        dest.writeString(showTypeX);
        dest.writeString(time);
        dest.writeString(fabulousCountX);
        dest.writeString(insertTime);
        dest.writeString(matchItem);
        dest.writeString(matchItemImg);
        dest.writeString(participantId);
        dest.writeString(participantTitle);
        dest.writeString(rank);
        dest.writeString(rewardNumber);
        dest.writeString(shareNum);
        dest.writeString(count);
        dest.writeString(showType);
        dest.writeString(userHeadimg);
        dest.writeString(userId);
        dest.writeString(userNickname);
        dest.writeString(voteNum);
        dest.writeString(insert_time);
        dest.writeString(groupingId);
        dest.writeString(participantDesc);
        dest.writeString(matchId);
        dest.writeInt(isFollow);
        dest.writeInt(isFabulous);
        dest.writeInt(commentNumber);
        dest.writeInt(fabulousNumber);
        dest.writeInt(collNum);
        dest.writeInt(commNum);
        dest.writeInt(isColl);
    }

    public String getFabulousCount() {
        return fabulousCount;
    }

    public void setFabulousCount(String fabulousCount) {
        this.fabulousCount = fabulousCount;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }

    public String getMatchItem() {
        return matchItem;
    }

    public void setMatchItem(String matchItem) {
        this.matchItem = matchItem;
    }

    public String getMatchItemImg() {
        return matchItemImg;
    }

    public void setMatchItemImg(String matchItemImg) {
        this.matchItemImg = matchItemImg;
    }

    public String getParticipantId() {
        return participantId;
    }

    public void setParticipantId(String participantId) {
        this.participantId = participantId;
    }

    public String getParticipantTitle() {
        return participantTitle;
    }

    public void setParticipantTitle(String participantTitle) {
        this.participantTitle = participantTitle;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setRewardNumber(String rewardNumber) {
        this.rewardNumber = rewardNumber;
    }

    public void setShareNum(String shareNum) {
        this.shareNum = shareNum;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getUserHeadimg() {
        return userHeadimg;
    }

    public void setUserHeadimg(String userHeadimg) {
        this.userHeadimg = userHeadimg;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }


    /**
     * The Parcelable contract requires this static field. Android uses it to rebuild instances
     * through the protected constructor and to allocate arrays whose slots start as null.
     */
    public static final Creator<VideoListBean> CREATOR = new Creator<VideoListBean>() {
        @Override
        public VideoListBean createFromParcel(Parcel in) {
            return new VideoListBean(in);
        }

        @Override
        public VideoListBean[] newArray(int size) {
            return new VideoListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * These accessors are for the snake_case insert_time; insertTime has its own separate pair
     * above.
     */
    public String getInsert_time() {
        return insert_time;
    }

    public void setInsert_time(String insert_time) {
        this.insert_time = insert_time;
    }

    public int getIsFabulous() {
        return isFabulous;
    }

    public void setIsFabulous(int isFabulous) {
        this.isFabulous = isFabulous;
    }

    public void setCommentNumber(int commentNumber) {
        this.commentNumber = commentNumber;
    }

    public int getFabulousNumber() {
        return fabulousNumber;
    }

    public void setFabulousNumber(int fabulousNumber) {
        this.fabulousNumber = fabulousNumber;
    }

    public int getCommNum() {
        return commNum;
    }

    public void setCommNum(int commNum) {
        this.commNum = commNum;
    }
}
