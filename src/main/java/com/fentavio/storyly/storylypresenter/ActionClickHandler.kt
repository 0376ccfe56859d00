package com.fentavio.storyly.storylypresenter

/**
 * The handler of a swipe-up action's image, named only as a type by SwipeUpHandler (the stories
 * SDK's core, which holds it, has no file).
 */
internal interface ActionClickHandler
