package o;

public class DeviceService {
}
