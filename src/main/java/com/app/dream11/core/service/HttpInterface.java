package com.app.dream11.core.service;

import com.app.dream11.model.APICategoryResponse;
import com.app.dream11.model.AppInit;
import com.app.dream11.model.ClientConfigResponse;
import com.app.dream11.model.GameConfig;
import com.app.dream11.model.ServerTimeResponse;
import com.app.dream11.model.TokenRequest;

import java.util.List;
import java.util.Map;

import common.DRSExperimentsRequest;
import common.DRSExperimentsResponse;

import o.getExitTransition;
import o.getViewLifecycleOwnerLiveData;
import o.isHidden;
import o.noteStateNotSaved;
import o.onCreateContextMenu;
import o.onHiddenChanged;

import okhttp3.ResponseBody;

/**
 * Endpoint declarations; each method's path is given in its annotation.
 */
public interface HttpInterface {
    @isHidden(Instrument = "/games")
    getExitTransition<List<GameConfig>> games(@onHiddenChanged(valueOf = "country") int i);

    @isHidden(Instrument = "/apicacheconfiguration")
    getExitTransition<APICategoryResponse> getAPICacheConfiguration();

    /**
     * The whole map goes out as one annotated argument, so the caller decides its keys.
     */
    @isHidden(Instrument = "/configData")
    getExitTransition<ClientConfigResponse> getClientConfigData(@onCreateContextMenu Map<String, Object> map);

    @noteStateNotSaved(valueOf = "user/experiments")
    getExitTransition<DRSExperimentsResponse> getDRSExperiments(@getViewLifecycleOwnerLiveData DRSExperimentsRequest dRSExperimentsRequest);

    @isHidden(Instrument = "/init/v3")
    getExitTransition<AppInit> init();

    @isHidden(Instrument = "/timestamp")
    getExitTransition<ServerTimeResponse> serverTime();

    /**
     * Returns the raw ResponseBody rather than a model type, so the caller decodes the token
     * response itself.
     */
    @noteStateNotSaved(valueOf = "/refreshToken")
    getExitTransition<ResponseBody> updateToken(@getViewLifecycleOwnerLiveData TokenRequest tokenRequest);
}
