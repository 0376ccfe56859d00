package com.instabug.featuresrequest.ui.base.featureslist;

import com.instabug.featuresrequest.models.FeatureRequest;

/** A row of the list: one feature request and its vote button. */
public interface FeatureItemView {
    void setTitle(String title);

    void setFeature(FeatureRequest featureRequest);

    void setStatus(String status);

    void setVotesCount(int votes);

    void setDate(long date);

    void setLiked(boolean liked);

    void bindVoteAction(FeatureRequest featureRequest);
}
