package o;

public class GameConfigService {
}
