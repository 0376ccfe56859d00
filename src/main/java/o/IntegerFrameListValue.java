package o;

import java.util.List;

public class IntegerFrameListValue extends FrameListValue<Integer, Integer> {
    public IntegerFrameListValue(List<ValueFrame<Integer>> list) {
        super(list);
    }

    @Override
    public FrameValueSource<Integer, Integer> createSource() {
        // Every call builds a new source over this same frame list.
        return new IntegerFrameValueSource(this.frames);
    }

}
