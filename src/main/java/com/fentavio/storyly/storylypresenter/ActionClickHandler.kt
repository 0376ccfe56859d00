package com.fentavio.storyly.storylypresenter

/**
 * The handler of a swipe-up action's image, named only as a type by SwipeUpHandler.
 */
internal interface ActionClickHandler
