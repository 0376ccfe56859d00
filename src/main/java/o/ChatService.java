package o;

public class ChatService {
}
