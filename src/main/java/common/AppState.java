package common;

/**
 * The app's state as its handlers reach it: o.AppState's parts and the match data.
 */
public class AppState extends o.AppState {
    private final MatchRepository matchRepository = new MatchRepository();

    public MatchRepository getMatchRepository() {
        return matchRepository;
    }
}
