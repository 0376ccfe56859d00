package com.app.dream11.core.service;

import com.app.dream11.model.GameConfig;

import java.util.ArrayList;
import java.util.List;

/** The games as the games' store (o.GameConfigManager) keeps them on the device, one JSON object. */
public class GameConfigListWrapper {
    private List<GameConfig> gameConfigList = new ArrayList<>();

    public List<GameConfig> getGameConfigList() {
        return gameConfigList;
    }

    public void setGameConfigList(List<GameConfig> gameConfigList) {
        this.gameConfigList = gameConfigList;
    }
}
