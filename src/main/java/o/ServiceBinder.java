/*
 * Process-wide sender that turns send requests into event records and hands them to an
 * EventDispatcher. init builds a ServiceComponent once, using double-checked locking on a volatile
 * field, and getInstance takes the binder from that component, so init must run first. create
 * returns a DefaultSenderFactory for a target's name, extras and encodings, with this binder
 * passed as its RequestSender.
 */
package o;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

@SingleInstance
public class ServiceBinder implements RequestSender {
   private static volatile ServiceComponent instance;
   private final ValueSource colorSource;
   private final ValueSource valueSource;
   private final EventDispatcher factory;
   private final TaskExecutor executor;

   @Injected
   ServiceBinder(ValueSource colorSource, ValueSource valueSource, EventDispatcher factory, TaskExecutor executor, StartupInitializer initializer) {
      this.colorSource = colorSource;
      this.valueSource = valueSource;
      this.factory = factory;
      this.executor = executor;
      initializer.initialize();
   }

   public static void init(Context context) {
      // Only the first context is used; later calls return without effect, even when they pass a
      // different context.
      if(instance == null) {
         synchronized(ServiceBinder.class) {
            if(instance == null) {
               instance = ServiceComponentBuilder.create().setContext(context).build();
            }
         }
      }

   }

   public static ServiceBinder getInstance() {
      ServiceComponent component = instance;
      if(component == null) {
         throw new IllegalStateException("Not initialized!");
      } else {
         return component.getServiceBinder();
      }
   }

   public SenderFactory create(Target target) {
      Set<Encoding> encodings = resolveSet(target);
      TargetContext.Builder builder = TargetContext.builder().setName(target.getName()).setExtras(target.getExtras());
      return new DefaultSenderFactory(encodings, builder.build(), this);
   }

   private static Set<Encoding> resolveSet(Target target) {
      Set<Encoding> encodings;
      // A target that declares encodings gets a read-only view of its own set; every other target
      // supports only "proto".
      if (target instanceof EncodedTarget) {
         encodings = Collections.unmodifiableSet(((EncodedTarget)target).getSupportedEncodings());
         return encodings;
      } else {
         encodings = Collections.singleton(Encoding.of("proto"));
         return encodings;
      }
   }

   public TaskExecutor getExecutor() {
      return this.executor;
   }

   @Override
   public void send(SendRequest request, ErrorCallback callback) {
      // The destination is given the event's priority, and the error callback goes to the
      // dispatcher unchanged.
      this.factory.dispatch(request.getDestination().withPriority(request.getEvent().getPriority()), this.resolveFor(request), callback);
   }

   private EventRecord resolveFor(SendRequest request) {
      // Both value sources are read at send time, so each record carries their current values
      // along with the request's name, the encoded payload and the event code.
      return EventRecord.builder().setPrimaryValue(this.colorSource.read()).setSecondaryValue(this.valueSource.read()).setName(request.getName()).setPayload(new EncodedPayload(request.getEncoding(), request.getPayloadBytes())).setCode(request.getEvent().getCode()).build();
   }
}
