package common;

import java.util.List;

/**
 * REST model of HttpInterface.getDRSExperiments: the user's experiments, each a name and its
 * payload.
 */
public class DRSExperimentsResponse {
    private List<ExperimentValue> experimentList;

    public List<ExperimentValue> getExperimentList() {
        return experimentList;
    }
}
