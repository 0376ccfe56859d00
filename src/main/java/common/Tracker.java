package common;

public class Tracker {
}
