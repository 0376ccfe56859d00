/*
 * Holds, besides the context from ContextHolder, the collaborators for one instance config, each
 * read and written through a getter and setter pair. Every field stays null until its setter runs.
 * The only logic is getProductConfig. On demand it builds a product config controller from the
 * stored config, device details, analytics manager, capacity helper and corner radius config, then
 * caches it on the ProductConfigHolder. It builds nothing when the config's HaptikSDK$d() check is
 * true. Those collaborators therefore have to be set before that call.
 */
package o;

import android.content.Context;

import com.clevertap.android.sdk.AnalyticsManager;
import com.clevertap.android.sdk.CleverTapInstanceConfig;
import com.clevertap.android.sdk.inapp.InAppController;
import com.clevertap.android.sdk.product_config.CTProductConfigController;

public class ConfigHolder extends ContextHolder {
    private ProductConfigHolder addAllHelper;
    private CleverTapInstanceConfig config;
    private CornerRadiusHelper cornerRadius;
    private LongValueHelper longValue;
    private CollectionHelper collection;
    private CapacityHelper capacity;
    private CornerRadiusConfig cornerRadiusConfig;
    private AnalyticsManager analyticsManager;
    private DeviceDetails arrays;
    private InAppController inAppController;
    private LastHelper lastHelper;
    private SparseArrayKt sparseArray;
    private ExceptionHelper exception;
    private ResponseHandler entries;
    private ContainerHelpers containerHelpers;
    private RowRatioHelper rowRatio;

    private SingleErrorHelper singleError;

    public SingleErrorHelper getSingleError() {
        return singleError;
    }

    public void setSingleError(SingleErrorHelper singleError) {
        this.singleError = singleError;
    }

    /**
     * Package-private, so only code in package o creates a holder; it passes the context up to
     * ContextHolder and leaves every collaborator null.
     */
    ConfigHolder(Context context) {
        super(context);
    }

    public CornerRadiusHelper getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(CornerRadiusHelper cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public AnalyticsManager getAnalyticsManager() {
        return analyticsManager;
    }

    public void setAnalyticsManager(AnalyticsManager analyticsManager) {
        this.analyticsManager = analyticsManager;
    }

    public LongValueHelper getLongValue() {
        return longValue;
    }

    /**
     * Package-private, like the setters for the corner radius config, capacity and entries, so
     * code outside the package can read these values but not replace them.
     */
    void setLongValue(LongValueHelper longValue) {
        this.longValue = longValue;
    }

    public CollectionHelper getCollection() {
        return collection;
    }

    public void setCollection(CollectionHelper collection) {
        this.collection = collection;
    }

    public CornerRadiusConfig getCornerRadiusConfig() {
        return cornerRadiusConfig;
    }

    void setCornerRadiusConfig(CornerRadiusConfig cornerRadiusConfig) {
        this.cornerRadiusConfig = cornerRadiusConfig;
    }

    public CleverTapInstanceConfig getConfig() {
        return config;
    }

    public void setConfig(CleverTapInstanceConfig config) {
        this.config = config;
    }

    public ProductConfigHolder getAddAllHelper() {
        return addAllHelper;
    }

    public void setAddAllHelper(ProductConfigHolder addAllHelper) {
        this.addAllHelper = addAllHelper;
    }

    public CapacityHelper getCapacity() {
        return capacity;
    }

    void setCapacity(CapacityHelper capacity) {
        this.capacity = capacity;
    }

    @Deprecated
    public CTProductConfigController getProductConfig() {
        // initProductConfig runs first so that the holder has a controller on return. When
        // HaptikSDK$d() is true nothing is built, and whatever controller the holder already has,
        // possibly null, is returned. getAddAllHelper() must be non-null here or this throws
        // NullPointerException.
        initProductConfig();
        return getAddAllHelper().getController();
    }

    public DeviceDetails getArrays() {
        return arrays;
    }

    public void setArrays(DeviceDetails arrays) {
        this.arrays = arrays;
    }

    public InAppController getInAppController() {
        return inAppController;
    }

    public void setInAppController(InAppController inAppController) {
        this.inAppController = inAppController;
    }

    public LastHelper getLastHelper() {
        return lastHelper;
    }

    public void setLastHelper(LastHelper lastHelper) {
        this.lastHelper = lastHelper;
    }

    public SparseArrayKt getSparseArray() {
        return sparseArray;
    }

    public void setSparseArray(SparseArrayKt sparseArray) {
        this.sparseArray = sparseArray;
    }

    public ExceptionHelper getException() {
        return exception;
    }

    public void setException(ExceptionHelper exception) {
        this.exception = exception;
    }

    public ContainerHelpers getContainerHelpers() {
        return containerHelpers;
    }

    public void setContainerHelpers(ContainerHelpers containerHelpers) {
        this.containerHelpers = containerHelpers;
    }

    /**
     * Overrides ContextHolder's accessor; the matching setEntries override is package-private.
     */
    @Override
    public ResponseHandler getEntries() {
        return entries;
    }

    @Override
    void setEntries(ResponseHandler cleverTapResponse) {
        this.entries = cleverTapResponse;
    }

    public RowRatioHelper getRowRatio() {
        return rowRatio;
    }

    public void setRowRatio(RowRatioHelper rowRatio) {
        this.rowRatio = rowRatio;
    }

    @Deprecated
    private void initProductConfig() {
        // The disabled check comes first, so a disabled instance only logs a message under its
        // valueOf() key and never creates a controller.
        if (getConfig().HaptikSDK$d()) {
            getConfig().invoke()
                    .Instrument(getConfig().valueOf(), "Product Config is not enabled for this instance");
            return;
        }

        // A controller is created only while the holder has none, so later calls reuse the first
        // one instead of building again.
        if (getAddAllHelper().getController() == null) {
            // The log key is the config's valueOf() with ":async_deviceID" appended. getArrays()
            // must already be set, or the getDeviceId call throws NullPointerException.
            getConfig().invoke()
                    .values(config.valueOf() + ":async_deviceID",
                            "Initializing Product Config with device Id = " + getArrays()
                                    .getDeviceId());
            // Any of analyticsManager, capacity or cornerRadiusConfig that is still unset is
            // passed to the factory as null; this.context is inherited from ContextHolder.
            final CTProductConfigController controller = ProductConfigFactory.create(this.context,
                    getArrays(),
                    getConfig(),
                    analyticsManager,
                    capacity,
                    cornerRadiusConfig);
            // Storing the controller on the holder is what makes the null check above skip
            // creation on later calls.
            getAddAllHelper().setController(controller);
        }
    }
}
