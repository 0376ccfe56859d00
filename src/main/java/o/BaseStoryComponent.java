package o;

import com.fentavio.storyly.StoryComponentType;

/**
 * An interactive story component the user answered: its id and its kind (the base of
 * o/QuizComponent; o.StoryComponentWithId is the same base).
 */
public abstract class BaseStoryComponent {
    public final String id;
    public final StoryComponentType type;

    protected BaseStoryComponent(String id, StoryComponentType type) {
        this.id = id;
        this.type = type;
    }

    public String getId() {
        return id;
    }
}
