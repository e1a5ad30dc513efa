/*
 * Builds a fixed ten-state conversation cycle for an agent behavior and leaves each step's side
 * effects and two event checks to a subclass. initializeStateMachine creates the states, wraps
 * each abstract hook in an Action or GuardCondition adapter, and creates eleven transitions. It
 * then sets every transition's event class and actions, and finally links each one's source and
 * target. From the initial state the chain runs Hey, Heyagain, Herempty, Herasking, Why,
 * HerConfirm, Herresponse, Answer, Order, Payment and back to Hey. Only the Order and Payment
 * steps carry guards. The other transitions are tied to the ChannelEvent class alone.
 */
package Chino;

import org.boxed_economy.besp.model.fmfw.behavior.AbstractBehavior;
import org.boxed_economy.besp.model.fmfw.behavior.Action;
import org.boxed_economy.besp.model.fmfw.behavior.CompositeState;
import org.boxed_economy.besp.model.fmfw.behavior.Event;
import org.boxed_economy.besp.model.fmfw.behavior.GuardCondition;
import org.boxed_economy.besp.model.fmfw.behavior.State;
import org.boxed_economy.besp.model.fmfw.behavior.StateMachineFactory;
import org.boxed_economy.besp.model.fmfw.behavior.Transition;

public abstract class AbstractListeningBehavior
  extends AbstractBehavior
{
  /**
   * Cache for the ChannelEvent class object, shared by all instances because it is static. It
   * stays null until the first transition's event is set in initializeStateMachine, then every
   * later lookup reuses it instead of calling loadClass again.
   */
  static Class channelEventClass;

  /**
   * Wiring happens in three passes: create the states, adapters and transitions; attach the event,
   * guard and actions to each transition; then set each transition's source and target. Renaming a
   * state here only changes its display string, because states are linked by object reference, not
   * by name.
   */
  protected void initializeStateMachine()
  {
    // The behavior's own state machine serves as the factory, so every created state and
    // transition belongs to this machine.
    StateMachineFactory factory = this.getStateMachine();
    State initialState = factory.createInitialState();
    // Each composite state is named for what the agent waits for next, and these names are the
    // only labels the states carry.
    CompositeState waiting_For_Hey = factory.createCompositeState("Waiting For Hey");
    CompositeState waiting_For_Heyagain = factory.createCompositeState("Waiting For Heyagain");
    CompositeState waiting_For__Herempty = factory.createCompositeState("Waiting For  Herempty");
    CompositeState waiting_For_Herasking = factory.createCompositeState("Waiting For Herasking");
    CompositeState waiting_For_Why = factory.createCompositeState("Waiting For Why");
    CompositeState waiting_For_HerConfirm = factory.createCompositeState("Waiting For HerConfirm");
    CompositeState waiting_For_Herresponse = factory.createCompositeState("Waiting For Herresponse");
    CompositeState waiting_For_Answer = factory.createCompositeState("Waiting For Answer");
    CompositeState waiting_For_Payment = factory.createCompositeState("Waiting For Payment");
    CompositeState waiting_For_Order = factory.createCompositeState("Waiting For Order");

    // Each Action adapter forwards doAction to the abstract hook of the same name through the
    // outer instance, and its toString returns that hook name as a readable label.
    Action confirmingHerAction = new Action()
    {
      public void doAction()
      {
        AbstractListeningBehavior.this.confirmingHerAction();
      }

      public String toString()
      {
        return "confirmingHerAction";
      }
    };
    Action sayingOkAction = new Action()
    {
      public void doAction()
      {
        AbstractListeningBehavior.this.sayingOkAction();
      }

      public String toString()
      {
        return "sayingOkAction";
      }
    };
    Action sayingMeAction = new Action()
    {
      public void doAction()
      {
        AbstractListeningBehavior.this.sayingMeAction();
      }

      public String toString()
      {
        return "sayingMeAction";
      }
    };
    Action givingSandwichesAction = new Action()
    {
      public void doAction()
      {
        AbstractListeningBehavior.this.givingSandwichesAction();
      }

      public String toString()
      {
        return "givingSandwichesAction";
      }
    };
    Action sayingaboutSand = new Action()
    {
      public void doAction()
      {
        AbstractListeningBehavior.this.sayingaboutSand();
      }

      public String toString()
      {
        return "sayingaboutSand";
      }
    };
    Action replyingemptyAction = new Action()
    {
      public void doAction()
      {
        AbstractListeningBehavior.this.replyingemptyAction();
     }

      public String toString()
      {
        return "replyingemptyAction";
      }
    };
    Action receivingMoneyAction = new Action()
    {
      public void doAction()
      {
        AbstractListeningBehavior.this.receivingMoneyAction();
      }

      public String toString()
      {
        return "receivingMoneyAction";
      }
    };
    Action receivingOrderAction = new Action()
    {
      public void doAction()
      {
        AbstractListeningBehavior.this.receivingOrderAction();
      }

      public String toString()
      {
        return "receivingOrderAction";
      }
    };
    Action askingSandAction = new Action()
    {
      public void doAction()
      {
        AbstractListeningBehavior.this.askingSandAction();
      }

      public String toString()
      {
        return "askingSandAction";
      }
    };
    Action demandingPaymentAction = new Action()
    {
      public void doAction()
      {
        AbstractListeningBehavior.this.demandingPaymentAction();
      }

      public String toString()
      {
        return "demandingPaymentAction";
      }
    };
    Action answeringHeraskingAction = new Action()
    {
      public void doAction()
      {
        AbstractListeningBehavior.this.answeringHeraskingAction();
      }

      public String toString()
      {
        return "answeringHeraskingAction";
      }
    };
    Action replyingemptyagainAction = new Action()
    {
      public void doAction()
      {
        AbstractListeningBehavior.this.replyingemptyagainAction();
      }

      public String toString()
      {
        return "replyingemptyagainAction";
      }
    };

    // The two guard adapters pass the triggering event straight to the subclass predicate, so a
    // subclass decides whether the Order and Payment steps may fire.
    GuardCondition isOrderInformation = new GuardCondition()
    {
      public boolean isMatched(Event e)
      {
        return AbstractListeningBehavior.this.isOrderInformation(e);
      }
    };
    GuardCondition isMoneyGoods = new GuardCondition()
    {
      public boolean isMatched(Event e)
      {
        return AbstractListeningBehavior.this.isMoneyGoods(e);
      }
    };

    // Transitions are created empty here and filled in below, so all of them exist before any
    // event, action or endpoint is assigned.
    Transition transitionWaiting_For__HeremptyToWaiting_For_Herasking = factory.createTransition();
    Transition transitionWaiting_For_HerConfirmToWaiting_For_Herresponse = factory.createTransition();
    Transition transitionWaiting_For_HeraskingToWaiting_For_Why = factory.createTransition();
    Transition transitionWaiting_For_HeyagainToWaiting_For__Herempty = factory.createTransition();
    Transition transitionWaiting_For_OrderToWaiting_For_Payment = factory.createTransition();
    Transition transitionWaiting_For_AnswerToWaiting_For_Order = factory.createTransition();
    Transition transitionWaiting_For_HerresponseToWaiting_For_Answer = factory.createTransition();
    Transition transitionWaiting_For_WhyToWaiting_For_HerConfirm = factory.createTransition();
    Transition transitionWaiting_For_PaymentToWaiting_For_Hey = factory.createTransition();
    Transition transitionWaiting_For_HeyToWaiting_For_Heyagain = factory.createTransition();
    Transition transitionInitialStateToWaiting_For_Hey = factory.createTransition();

    // The pseudo-initial state is registered through setInitialState, while the ten waiting states
    // are added with addState.
    this.setInitialState(initialState);
    this.addState(waiting_For_Hey);
    this.addState(waiting_For_Heyagain);
    this.addState(waiting_For__Herempty);
    this.addState(waiting_For_Herasking);
    this.addState(waiting_For_Why);
    this.addState(waiting_For_HerConfirm);
    this.addState(waiting_For_Herresponse);
    this.addState(waiting_For_Answer);
    this.addState(waiting_For_Payment);
    this.addState(waiting_For_Order);

    // The conditional assigns channelEventClass on its first evaluation, when the cache is still
    // null. Every later transition reads the cached value, so the class is resolved at most once
    // per class loading unless the field is reset.
    transitionWaiting_For__HeremptyToWaiting_For_Herasking.setEvent(
      (channelEventClass != null) ? channelEventClass :
      (channelEventClass = AbstractListeningBehavior.loadClass("org.boxed_economy.besp.model.fmfw.ChannelEvent")));
    transitionWaiting_For__HeremptyToWaiting_For_Herasking.addAction(sayingMeAction);

    transitionWaiting_For_HerConfirmToWaiting_For_Herresponse.setEvent(
      (channelEventClass != null) ? channelEventClass :
      (channelEventClass = AbstractListeningBehavior.loadClass("org.boxed_economy.besp.model.fmfw.ChannelEvent")));
    transitionWaiting_For_HerConfirmToWaiting_For_Herresponse.addAction(sayingaboutSand);

    transitionWaiting_For_HeraskingToWaiting_For_Why.setEvent(
      (channelEventClass != null) ? channelEventClass :
      (channelEventClass = AbstractListeningBehavior.loadClass("org.boxed_economy.besp.model.fmfw.ChannelEvent")));
    transitionWaiting_For_HeraskingToWaiting_For_Why.addAction(answeringHeraskingAction);

    transitionWaiting_For_HeyagainToWaiting_For__Herempty.setEvent(
      (channelEventClass != null) ? channelEventClass :
      (channelEventClass = AbstractListeningBehavior.loadClass("org.boxed_economy.besp.model.fmfw.ChannelEvent")));
    transitionWaiting_For_HeyagainToWaiting_For__Herempty.addAction(replyingemptyagainAction);

    transitionWaiting_For_OrderToWaiting_For_Payment.setEvent(
      (channelEventClass != null) ? channelEventClass :
      (channelEventClass = AbstractListeningBehavior.loadClass("org.boxed_economy.besp.model.fmfw.ChannelEvent")));
    // Leaving Order requires isOrderInformation to accept the event, so a ChannelEvent that fails
    // the check does not take this transition.
    transitionWaiting_For_OrderToWaiting_For_Payment.setGuardCondition(isOrderInformation);
    transitionWaiting_For_OrderToWaiting_For_Payment.addAction(demandingPaymentAction);
   // This transition carries two actions, demandingPaymentAction added first and
   // receivingOrderAction second.
   transitionWaiting_For_OrderToWaiting_For_Payment.addAction(receivingOrderAction);

    transitionWaiting_For_AnswerToWaiting_For_Order.setEvent(
      (channelEventClass != null) ? channelEventClass :
      (channelEventClass = AbstractListeningBehavior.loadClass("org.boxed_economy.besp.model.fmfw.ChannelEvent")));
    transitionWaiting_For_AnswerToWaiting_For_Order.addAction(sayingOkAction);

    transitionWaiting_For_HerresponseToWaiting_For_Answer.setEvent(
      (channelEventClass != null) ? channelEventClass :
      (channelEventClass = AbstractListeningBehavior.loadClass("org.boxed_economy.besp.model.fmfw.ChannelEvent")));
    transitionWaiting_For_HerresponseToWaiting_For_Answer.addAction(askingSandAction);

    transitionWaiting_For_WhyToWaiting_For_HerConfirm.setEvent(
      (channelEventClass != null) ? channelEventClass :
      (channelEventClass = AbstractListeningBehavior.loadClass("org.boxed_economy.besp.model.fmfw.ChannelEvent")));
    transitionWaiting_For_WhyToWaiting_For_HerConfirm.addAction(confirmingHerAction);

    transitionWaiting_For_PaymentToWaiting_For_Hey.setEvent(
      (channelEventClass != null) ? channelEventClass :
      (channelEventClass = AbstractListeningBehavior.loadClass("org.boxed_economy.besp.model.fmfw.ChannelEvent")));
    // Returning from Payment to Hey depends on isMoneyGoods, which closes the cycle only for
    // events the subclass accepts as payment.
    transitionWaiting_For_PaymentToWaiting_For_Hey.setGuardCondition(isMoneyGoods);
    transitionWaiting_For_PaymentToWaiting_For_Hey.addAction(receivingMoneyAction);
    // This transition carries two actions, receivingMoneyAction added first and
    // givingSandwichesAction second.
    transitionWaiting_For_PaymentToWaiting_For_Hey.addAction(givingSandwichesAction);

    transitionWaiting_For_HeyToWaiting_For_Heyagain.setEvent(
      (channelEventClass != null) ? channelEventClass :
      (channelEventClass = AbstractListeningBehavior.loadClass("org.boxed_economy.besp.model.fmfw.ChannelEvent")));
    transitionWaiting_For_HeyToWaiting_For_Heyagain.addAction(replyingemptyAction);

    // Source and target are set in pairs, and together they form one loop of ten waiting states
    // with no branches: each state has exactly one outgoing transition.
    transitionWaiting_For__HeremptyToWaiting_For_Herasking.setSourceState(waiting_For__Herempty);
    transitionWaiting_For__HeremptyToWaiting_For_Herasking.setTargetState(waiting_For_Herasking);
    transitionWaiting_For_HerConfirmToWaiting_For_Herresponse.setSourceState(waiting_For_HerConfirm);
    transitionWaiting_For_HerConfirmToWaiting_For_Herresponse.setTargetState(waiting_For_Herresponse);
    transitionWaiting_For_HeraskingToWaiting_For_Why.setSourceState(waiting_For_Herasking);
    transitionWaiting_For_HeraskingToWaiting_For_Why.setTargetState(waiting_For_Why);
    transitionWaiting_For_HeyagainToWaiting_For__Herempty.setSourceState(waiting_For_Heyagain);
    transitionWaiting_For_HeyagainToWaiting_For__Herempty.setTargetState(waiting_For__Herempty);
    transitionWaiting_For_OrderToWaiting_For_Payment.setSourceState(waiting_For_Order);
    transitionWaiting_For_OrderToWaiting_For_Payment.setTargetState(waiting_For_Payment);
    transitionWaiting_For_AnswerToWaiting_For_Order.setSourceState(waiting_For_Answer);
    transitionWaiting_For_AnswerToWaiting_For_Order.setTargetState(waiting_For_Order);
    transitionWaiting_For_HerresponseToWaiting_For_Answer.setSourceState(waiting_For_Herresponse);
    transitionWaiting_For_HerresponseToWaiting_For_Answer.setTargetState(waiting_For_Answer);
    transitionWaiting_For_WhyToWaiting_For_HerConfirm.setSourceState(waiting_For_Why);
    transitionWaiting_For_WhyToWaiting_For_HerConfirm.setTargetState(waiting_For_HerConfirm);
    transitionWaiting_For_PaymentToWaiting_For_Hey.setSourceState(waiting_For_Payment);
    transitionWaiting_For_PaymentToWaiting_For_Hey.setTargetState(waiting_For_Hey);
    transitionWaiting_For_HeyToWaiting_For_Heyagain.setSourceState(waiting_For_Hey);
    transitionWaiting_For_HeyToWaiting_For_Heyagain.setTargetState(waiting_For_Heyagain);
    // The transition out of the initial state gets no event, guard or action, only its endpoints.
    transitionInitialStateToWaiting_For_Hey.setSourceState(initialState);
    transitionInitialStateToWaiting_For_Hey.setTargetState(waiting_For_Hey);
  }

  // Resolves the event class by name; a missing class is reported as NoClassDefFoundError.
  private static Class loadClass(String className)
  {
    try
    {
      // Class.forName resolves the name with this class's defining loader and initializes the
      // class if that has not happened yet.
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Guard for the Payment to Hey transition: it receives the triggering event and returns true to
   * let the cycle restart.
   */
  protected abstract boolean isMoneyGoods(Event event);

  /**
   * Guard for the Order to Payment transition: it returns true when the event should count as the
   * order.
   */
  protected abstract boolean isOrderInformation(Event event);

  /**
   * Run when leaving Herasking for Why.
   */
  protected abstract void answeringHeraskingAction();

  /**
   * Run when leaving Heyagain for Herempty.
   */
  protected abstract void replyingemptyagainAction();

  /**
   * Run when leaving Order for Payment, and added to that transition before receivingOrderAction.
   */
  protected abstract void demandingPaymentAction();

  /**
   * Run when leaving Herresponse for Answer.
   */
  protected abstract void askingSandAction();

  /**
   * Run when leaving Payment for Hey, and added to that transition before givingSandwichesAction.
   */
  protected abstract void receivingMoneyAction();

  /**
   * Second action on the Order to Payment transition, reached only after isOrderInformation has
   * accepted the event.
   */
  protected abstract void receivingOrderAction();
  
  /**
   * Run on the first ChannelEvent transition, which leaves Hey for Heyagain.
   */
  protected abstract void replyingemptyAction();

  /**
   * Run when leaving Why for HerConfirm.
   */
  protected abstract void confirmingHerAction();
  
  /**
   * Run when leaving HerConfirm for Herresponse.
   */
  protected abstract void sayingaboutSand();

  /**
   * Run when leaving Answer for Order.
   */
  protected abstract void sayingOkAction();

  /**
   * Run when leaving Herempty for Herasking.
   */
  protected abstract void sayingMeAction();

  /**
   * Last action of each cycle, added to the Payment to Hey transition after receivingMoneyAction.
   */
  protected abstract void givingSandwichesAction();

}
