package o;

import com.dream.sports.experiment.di.DRSModule;

/**
 * The experiments plug-in's component (o/DrsComponent): it gives the plug-in's service, and its
 * builder takes the module.
 */
public interface ExperimentComponent {
    DrsService getDrsService();

    interface Builder {
        Builder module(DRSModule module);

        ExperimentComponent build();
    }
}
