package o;

import com.dream.sports.pluggermodule.di.PluggerModule;

/**
 * The plug-in framework's component (o/MelvofenComponent): it gives the framework's service,
 * repository and controller, and its builder takes the module.
 */
public interface MelvofenGraph {
    MelvofenService melvofenService();

    MelvofenRepository melvofenRepository();

    MelvofenController melvofenController();

    interface Builder {
        Builder melvofenModule(PluggerModule module);

        MelvofenGraph build();
    }
}
