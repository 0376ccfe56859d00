package com.fentavio.storyly.ad;

/**
 * An ad shown between the stories SDK's story groups, named only as a type by o/AdLoadConfig (the
 * ads it holds); ads are not rebuilt.
 */
public interface StorylyAdView {
}
