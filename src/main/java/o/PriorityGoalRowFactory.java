/*
 * Dagger factory that produces a PriorityGoalRow from the EventsModule. get pulls an EventFactory,
 * a Motion and a GoalClickListener from their providers and passes them to the static provide.
 * create is equivalent to the constructor, and provide can also be called directly with values
 * that are already resolved.
 */
package o;

import com.dream.sports.events.di.EventsModule;

import javax.inject.Provider;

public final class PriorityGoalRowFactory implements BindingFactory {
   private final Provider<EventFactory> factoryProvider;
   private final EventsModule module;
   private final Provider<GoalClickListener> onSeeAllGoalsClickedListenerProvider;
   private final Provider<Motion> viewModelProvider;

   public PriorityGoalRowFactory(EventsModule module, Provider<EventFactory> factoryProvider, Provider<Motion> viewModelProvider, Provider<GoalClickListener> onSeeAllGoalsClickedListenerProvider) {
      this.module = module;
      this.factoryProvider = factoryProvider;
      this.viewModelProvider = viewModelProvider;
      this.onSeeAllGoalsClickedListenerProvider = onSeeAllGoalsClickedListenerProvider;
   }

   public static PriorityGoalRowFactory create(EventsModule module, Provider<EventFactory> factoryProvider, Provider<Motion> viewModelProvider, Provider<GoalClickListener> onSeeAllGoalsClickedListenerProvider) {
      return new PriorityGoalRowFactory(module, factoryProvider, viewModelProvider, onSeeAllGoalsClickedListenerProvider);
   }

   public static PriorityGoalRow provide(EventsModule module, EventFactory factory, Motion viewModel, GoalClickListener listener) {
      // checkNotNull throws NullPointerException if the module returns null, so a row obtained
      // here is never null.
      return dagger.internal.Preconditions.checkNotNull(module.provideGoalRow(factory, viewModel, listener));
   }

   @Override
   public PriorityGoalRow get() {
      // Each call asks every provider again, so whether the three dependencies are shared between
      // rows depends on how those providers are scoped.
      return provide(this.module, this.factoryProvider.get(), this.viewModelProvider.get(), this.onSeeAllGoalsClickedListenerProvider.get());
   }
}
