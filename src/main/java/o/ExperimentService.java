package o;

public class ExperimentService {
}
