package common;

public class PlatformServiceImpl implements PlatformService {
    private final Device device;
    private final UiListener uiListener;

    public PlatformServiceImpl(Device device, UiListener uiListener) {
        this.device = device;
        this.uiListener = uiListener;
    }
}
