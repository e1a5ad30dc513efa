/*
 * Defines a talking agent's behavior as one cyclic state machine of eleven waiting states, and
 * leaves the work of each step to subclasses through abstract hooks. initializeStateMachine gets
 * states and transitions from the factory, wraps each action hook in an Action and each predicate
 * hook in a GuardCondition, then gives every transition its trigger, optional guard, action,
 * source and target. After the initial pseudo state, a TimeEvent starts a conversation in Waiting
 * For Time. Channel messages then step it through greeting, listening, suggestion and price
 * states, and receiving sandwiches returns it to Waiting For Time to wait for the next TimeEvent.
 * Only three transitions carry guards; the other channel-triggered steps advance on any
 * ChannelEvent.
 */
package Chino;

import org.boxed_economy.besp.model.fmfw.ChannelEvent;
import org.boxed_economy.besp.model.fmfw.TimeEvent;
import org.boxed_economy.besp.model.fmfw.behavior.AbstractBehavior;
import org.boxed_economy.besp.model.fmfw.behavior.Action;
import org.boxed_economy.besp.model.fmfw.behavior.CompositeState;
import org.boxed_economy.besp.model.fmfw.behavior.Event;
import org.boxed_economy.besp.model.fmfw.behavior.GuardCondition;
import org.boxed_economy.besp.model.fmfw.behavior.State;
import org.boxed_economy.besp.model.fmfw.behavior.StateMachineFactory;
import org.boxed_economy.besp.model.fmfw.behavior.Transition;

/**
 * Abstract talking behavior
 */


public abstract class AbstractTalkingBehavior extends AbstractBehavior {

    /**
     * Initializes state machine.
     */
    protected void initializeStateMachine() {
        // Every state and transition below comes from this one factory, so they all belong to this
        // behavior's own state machine.
        StateMachineFactory factory = this.getStateMachine();

        // The initial state is left only through transitionInitialStateToWaiting_For_Time. That
        // transition is given no event and no action below.
        State initialState = factory.createInitialState();

        // Waiting For Time is the first real state and also the point where the loop returns,
        // through the transition from Waiting For Sand.
        CompositeState waiting_For_Time = factory.createCompositeState(
                "Waiting For Time");

        CompositeState waiting_For_Reply = factory.createCompositeState(
                "Waiting For Reply");

        CompositeState waiting_For_Replyagain = factory.createCompositeState(
                "Waiting For Replyagain");

        CompositeState waiting_For_Hisreply = factory.createCompositeState(
                "Waiting For Hisreply");

        CompositeState waiting_For_Ear = factory.createCompositeState(
                "Waiting For Ear");

        CompositeState waiting_For_Hisasking = factory.createCompositeState(
                "Waiting For Hisasking");

        CompositeState waiting_For_Hisfavorite = factory.createCompositeState(
                "Waiting For Hisfavorite");

        CompositeState waiting_For_Hissuggestion = factory.createCompositeState(
                "Waiting For Hissuggestion");

        CompositeState waiting_For_semiPrice = factory.createCompositeState(
                "Waiting For semiPrice");

        CompositeState waiting_For_Sand = factory.createCompositeState(
                "Waiting For Sand");

        CompositeState waiting_For_Demand = factory.createCompositeState(
                "Waiting For Demand");


        // Each Action only forwards to the abstract hook of the same name on the enclosing
        // instance, so a subclass supplies the behavior. toString returns the hook name, so the
        // action prints as that name wherever it is shown as text.
        Action payingMoneyAction = new Action() {
            public void doAction() {
                AbstractTalkingBehavior.this.payingMoneyAction();
            }
            public String toString() {
                return "payingMoneyAction";
            }
        };

        Action orderingAction = new Action() {
            public void doAction() {
                AbstractTalkingBehavior.this.orderingAction();
            }
            public String toString() {
                return "orderingAction";
            }
        };

        Action sayingHeyagainAction = new Action() {
            public void doAction() {
                AbstractTalkingBehavior.this.sayingHeyagainAction();
            }
            public String toString() {
                return "sayingHeyagainAction";
            }
        };

        Action dissapointmentAction = new Action() {
            public void doAction() {
                AbstractTalkingBehavior.this.dissapointmentAction();
            }
            public String toString() {
                return "dissapointmentAction";
            }
        };

        Action thankingAction = new Action() {
            public void doAction() {
                AbstractTalkingBehavior.this.thankingAction();
            }
            public String toString() {
                return "thankingAction";
            }
        };

        Action listeningHisreplyAction = new Action() {
            public void doAction() {
                AbstractTalkingBehavior.this.listeningHisreplyAction();
            }
            public String toString() {
                return "listeningHisreplyAction";
            }
        };

        Action sayingHeyAction = new Action() {
            public void doAction() {
                AbstractTalkingBehavior.this.sayingHeyAction();
            }
            public String toString() {
                return "sayingHeyAction";
            }
        };

        Action askingEarAction = new Action() {
            public void doAction() {
                AbstractTalkingBehavior.this.askingEarAction();
            }
            public String toString() {
                return "askingEarAction";
            }
        };

        Action sayingEmptyAction = new Action() {
            public void doAction() {
                AbstractTalkingBehavior.this.sayingEmptyAction();
            }
            public String toString() {
                return "sayingEmptyAction";
            }
        };

        // This hook has no Action suffix. The anonymous class must call the method exactly as the
        // abstract declaration spells it, so renaming one side means renaming both.
        Action receiveingSandwiches = new Action() {
            public void doAction() {
                AbstractTalkingBehavior.this.receiveingSandwiches();
            }
            public String toString() {
                return "receiveingSandwiches";
            }
        };

        Action answeringHisaskingAction = new Action() {
            public void doAction() {
                AbstractTalkingBehavior.this.answeringHisaskingAction();
            }
            public String toString() {
                return "answeringHisaskingAction";
            }
        };


        // The guard passes the triggering event to the subclass predicate. When it returns false,
        // the ChannelEvent does not fire the guarded transition and the agent stays in its source
        // state.
        GuardCondition isSandwichesGoods = new GuardCondition() {
            public boolean isMatched(Event e) {
                return AbstractTalkingBehavior.this.isSandwichesGoods(e);
            }
        };



        // One guard object is shared by two transitions in a row, semiPrice to Demand and Demand
        // to Sand. Two separate messages must each pass isPriceInformation before the agent
        // reaches Waiting For Sand.
        GuardCondition isPriceInformation = new GuardCondition() {
            public boolean isMatched(Event e) {
                return AbstractTalkingBehavior.this.isPriceInformation(e);
            }
        };


        // The twelve transitions start empty. They are configured further down in two passes:
        // first the event, guard and action, then the source and target states.
        Transition transitionWaiting_For_HisfavoriteToWaiting_For_Hissuggestion = factory.createTransition();

        Transition transitionWaiting_For_HisreplyToWaiting_For_Ear = factory.createTransition();

        Transition transitionInitialStateToWaiting_For_Time = factory.createTransition();

        Transition transitionWaiting_For_HisaskingToWaiting_For_Hisfavorite = factory.createTransition();

        Transition transitionWaiting_For_ReplyToWaiting_For_Replyagain = factory.createTransition();

        Transition transitionWaiting_For_SandToWaiting_For_Time = factory.createTransition();

        Transition transitionWaiting_For_semiPriceToWaiting_For_Demand = factory.createTransition();

        Transition transitionWaiting_For_ReplyagainToWaiting_For_Hisreply = factory.createTransition();

        Transition transitionWaiting_For_DemandToWaiting_For_Sand = factory.createTransition();

        Transition transitionWaiting_For_HissuggestionToWaiting_For_semiPrice = factory.createTransition();

        Transition transitionWaiting_For_TimeToWaiting_For_Reply = factory.createTransition();

        Transition transitionWaiting_For_EarToWaiting_For_Hisasking = factory.createTransition();


        // The initial pseudo state is registered apart from the eleven composite states, which are
        // added one by one below.
        this.setInitialState(initialState);
        this.addState(waiting_For_Time);

        this.addState(waiting_For_Reply);

        this.addState(waiting_For_Replyagain);

        this.addState(waiting_For_Hisreply);

        this.addState(waiting_For_Ear);

        this.addState(waiting_For_Hisasking);

        this.addState(waiting_For_Hisfavorite);

        this.addState(waiting_For_Hissuggestion);

        this.addState(waiting_For_semiPrice);

        this.addState(waiting_For_Sand);


        this.addState(waiting_For_Demand);


        // Leaving Waiting For Time takes a TimeEvent. Every other step takes a ChannelEvent.
        Class<ChannelEvent> channelEventClass = ChannelEvent.class;

        // This step has no guard, so any ChannelEvent moves Hisfavorite to Hissuggestion and runs
        // dissapointmentAction.
        transitionWaiting_For_HisfavoriteToWaiting_For_Hissuggestion.setEvent(channelEventClass);


        transitionWaiting_For_HisfavoriteToWaiting_For_Hissuggestion.addAction(dissapointmentAction);

        // Reaching Waiting For Ear runs askingEarAction for any channel message, whatever it
        // contains.
        transitionWaiting_For_HisreplyToWaiting_For_Ear.setEvent(channelEventClass);


        transitionWaiting_For_HisreplyToWaiting_For_Ear.addAction(askingEarAction);

        transitionWaiting_For_HisaskingToWaiting_For_Hisfavorite.setEvent(channelEventClass);

        transitionWaiting_For_HisaskingToWaiting_For_Hisfavorite.addAction(answeringHisaskingAction);

        // After the opening greeting, the next ChannelEvent of any kind triggers
        // sayingHeyagainAction.
        transitionWaiting_For_ReplyToWaiting_For_Replyagain.setEvent(channelEventClass);


        transitionWaiting_For_ReplyToWaiting_For_Replyagain.addAction(sayingHeyagainAction);

        transitionWaiting_For_SandToWaiting_For_Time.setEvent(channelEventClass);

        // Only the sandwich check guards the return to Waiting For Time, so messages that fail
        // isSandwichesGoods leave the agent waiting in Waiting For Sand.
        transitionWaiting_For_SandToWaiting_For_Time.setGuardCondition(isSandwichesGoods);


        // receiveingSandwiches runs as the cycle closes. After it, only a new TimeEvent can start
        // the next round.
        transitionWaiting_For_SandToWaiting_For_Time.addAction(receiveingSandwiches);

        transitionWaiting_For_semiPriceToWaiting_For_Demand.setEvent(channelEventClass);


        // orderingAction runs only when the message passes isPriceInformation. Any other
        // ChannelEvent leaves the agent in Waiting For semiPrice.
        transitionWaiting_For_semiPriceToWaiting_For_Demand.setGuardCondition(isPriceInformation);

        transitionWaiting_For_semiPriceToWaiting_For_Demand.addAction(orderingAction);

        transitionWaiting_For_ReplyagainToWaiting_For_Hisreply.setEvent(channelEventClass);


        // sayingEmptyAction fires on the second channel message after the greeting and moves the
        // agent to Waiting For Hisreply.
        transitionWaiting_For_ReplyagainToWaiting_For_Hisreply.addAction(sayingEmptyAction);

        transitionWaiting_For_DemandToWaiting_For_Sand.setEvent(channelEventClass);

        transitionWaiting_For_DemandToWaiting_For_Sand.setGuardCondition(isPriceInformation);


        // Paying uses the same price guard as ordering. So the second price message, received in
        // Waiting For Demand, triggers payingMoneyAction and moves on to Waiting For Sand.
        transitionWaiting_For_DemandToWaiting_For_Sand.addAction(payingMoneyAction);

        transitionWaiting_For_HissuggestionToWaiting_For_semiPrice.setEvent(channelEventClass);


        // Any ChannelEvent in Waiting For Hissuggestion triggers thankingAction, and the agent
        // goes on to wait for price information.
        transitionWaiting_For_HissuggestionToWaiting_For_semiPrice.addAction(thankingAction);

        // This is the only transition set to a TimeEvent, so a clock tick advances the agent only
        // while it is in Waiting For Time.
        transitionWaiting_For_TimeToWaiting_For_Reply.setEvent(TimeEvent.class);

        // sayingHeyAction opens each round of the conversation.
        transitionWaiting_For_TimeToWaiting_For_Reply.addAction(sayingHeyAction);

        transitionWaiting_For_EarToWaiting_For_Hisasking.setEvent(channelEventClass);

        transitionWaiting_For_EarToWaiting_For_Hisasking.addAction(listeningHisreplyAction);



        // From here each transition gets its source and target. Traced in order, the full cycle is
        // Time, Reply, Replyagain, Hisreply, Ear, Hisasking, Hisfavorite, Hissuggestion,
        // semiPrice, Demand, Sand, then back to Time.
        transitionWaiting_For_HisfavoriteToWaiting_For_Hissuggestion.setSourceState(waiting_For_Hisfavorite);
        transitionWaiting_For_HisfavoriteToWaiting_For_Hissuggestion.setTargetState(waiting_For_Hissuggestion);



        transitionWaiting_For_HisreplyToWaiting_For_Ear.setSourceState(waiting_For_Hisreply);
        transitionWaiting_For_HisreplyToWaiting_For_Ear.setTargetState(waiting_For_Ear);



        // The initial transition gets only its endpoints, with no event, guard or action set on
        // it.
        transitionInitialStateToWaiting_For_Time.setSourceState(initialState);
        transitionInitialStateToWaiting_For_Time.setTargetState(waiting_For_Time);



        transitionWaiting_For_HisaskingToWaiting_For_Hisfavorite.setSourceState(waiting_For_Hisasking);
        transitionWaiting_For_HisaskingToWaiting_For_Hisfavorite.setTargetState(waiting_For_Hisfavorite);



        transitionWaiting_For_ReplyToWaiting_For_Replyagain.setSourceState(waiting_For_Reply);
        transitionWaiting_For_ReplyToWaiting_For_Replyagain.setTargetState(waiting_For_Replyagain);



        // Pointing Sand back at Waiting For Time turns the sequence into a loop instead of a path
        // that ends.
        transitionWaiting_For_SandToWaiting_For_Time.setSourceState(waiting_For_Sand);
        transitionWaiting_For_SandToWaiting_For_Time.setTargetState(waiting_For_Time);



        // Together with the Demand to Sand transition below, this makes up the two-stage price
        // exchange.
        transitionWaiting_For_semiPriceToWaiting_For_Demand.setSourceState(waiting_For_semiPrice);
        transitionWaiting_For_semiPriceToWaiting_For_Demand.setTargetState(waiting_For_Demand);



        transitionWaiting_For_ReplyagainToWaiting_For_Hisreply.setSourceState(waiting_For_Replyagain);
        transitionWaiting_For_ReplyagainToWaiting_For_Hisreply.setTargetState(waiting_For_Hisreply);



        transitionWaiting_For_DemandToWaiting_For_Sand.setSourceState(waiting_For_Demand);
        transitionWaiting_For_DemandToWaiting_For_Sand.setTargetState(waiting_For_Sand);

        transitionWaiting_For_HissuggestionToWaiting_For_semiPrice.setSourceState(waiting_For_Hissuggestion);
        transitionWaiting_For_HissuggestionToWaiting_For_semiPrice.setTargetState(waiting_For_semiPrice);

        // Waiting For Time leads only to Waiting For Reply, and that is where each round's channel
        // messages begin.
        transitionWaiting_For_TimeToWaiting_For_Reply.setSourceState(waiting_For_Time);
        transitionWaiting_For_TimeToWaiting_For_Reply.setTargetState(waiting_For_Reply);

        // This is the last link before the agent answers the other agent's question in Waiting For
        // Hisasking.
        transitionWaiting_For_EarToWaiting_For_Hisasking.setSourceState(waiting_For_Ear);
        transitionWaiting_For_EarToWaiting_For_Hisasking.setTargetState(waiting_For_Hisasking);

    }

    /**
     * pay money
     */
    protected abstract void payingMoneyAction();

    /**
     * order
     */
    protected abstract void orderingAction();

    /**
     * say hey again
     */
    protected abstract void sayingHeyagainAction();

    /**
     * disappointment
     */
    protected abstract void dissapointmentAction();

    /**
     * thanking
     */
    protected abstract void thankingAction();

    /**
     * listening answer
     */
    protected abstract void listeningHisreplyAction();
    /**
     * say hey
     */
    protected abstract void sayingHeyAction();

    /**
     * ask for his ear
     */
    protected abstract void askingEarAction();

    /**
     * sayingEmpty
     */
    protected abstract void sayingEmptyAction();

    /**
     * receiveing Sandwiches
     */
    protected abstract void receiveingSandwiches();

    /**
     * answering Hisasking
     */
    protected abstract void answeringHisaskingAction();


    /**
     * if sandwiches
     */
    protected abstract boolean isSandwichesGoods(Event event);

    /**
     * if price information
     */
    protected abstract boolean isPriceInformation(Event event);
}
