package o;

import com.fentavio.storyly.StoryComponentType;

/**
 * o.BaseStoryComponent, as o/ImageQuizComponent and o/StoryRatingComponent extend it,
 * whose id they return as $values().
 */
public abstract class StoryComponentWithId extends BaseStoryComponent {

    protected StoryComponentWithId(String id, StoryComponentType type) {
        super(id, type);
    }

    public abstract String $values();

    @Override
    public String getId() {
        return $values();
    }
}
