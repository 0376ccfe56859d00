/*
 * Abstract base that hands a component's id and type unchanged to o.BaseStoryComponent's
 * constructor.
 */
package core;

import com.fentavio.storyly.StoryComponentType;
import o.BaseStoryComponent;

/**
 * o.BaseStoryComponent.
 */
public abstract class StoryComponentBase extends BaseStoryComponent {

    protected StoryComponentBase(String id, StoryComponentType type) {
        super(id, type);
    }
}
