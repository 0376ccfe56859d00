package common;

import java.util.List;

/**
 * REST model of HttpInterface.getDRSExperiments: the names of the experiments asked for (none
 * asks for all of the user's).
 */
public class DRSExperimentsRequest {
    private final List<String> experiments;

    public DRSExperimentsRequest(List<String> experiments) {
        this.experiments = experiments;
    }

    public List<String> getExperiments() {
        return experiments;
    }
}
