/*
 * Stand-in for the BESP host platform (container and foundation model framework), which no
 * registry serves. Only what the Chino model calls, kept plain.
 */
package org.boxed_economy.besp.model.fmfw.behavior;

import java.util.ArrayList;
import java.util.List;

import org.boxed_economy.besp.model.fmfw.Agent;
import org.boxed_economy.besp.model.fmfw.BehaviorType;
import org.boxed_economy.besp.model.fmfw.ChannelEvent;
import org.boxed_economy.besp.model.fmfw.Goods;
import org.boxed_economy.besp.model.fmfw.GoodsType;
import org.boxed_economy.besp.model.fmfw.Information;
import org.boxed_economy.besp.model.fmfw.InformationType;
import org.boxed_economy.besp.model.fmfw.RelationType;

/**
 * A behavior of an agent, run as a state machine that its subclass builds.
 */
public abstract class AbstractBehavior {

    private final StateMachineFactory stateMachine = new StateMachineFactory();
    private final List<State> states = new ArrayList<>();
    private State initialState;
    private State currentState;
    private Agent agent;
    private Event receivedEvent;

    protected abstract void initializeStateMachine();

    protected abstract void initialize();

    protected abstract void terminate();

    /**
     * Builds the state machine, initializes the behavior and takes the transition that leaves the
     * initial state.
     */
    public void start(Agent agent) {
        this.agent = agent;
        initializeStateMachine();
        initialize();
        currentState = initialState.getTransitions().get(0).fire();
    }

    /**
     * Fires the first transition leaving the current state that takes this event, into a state of
     * this behavior; any other event leaves the behavior where it is.
     */
    public void receive(Event event) {
        receivedEvent = event;
        for (Transition transition : currentState.getTransitions()) {
            if (states.contains(transition.getTargetState()) && transition.isTakenBy(event)) {
                currentState = transition.fire();
                return;
            }
        }
    }

    protected StateMachineFactory getStateMachine() {
        return stateMachine;
    }

    protected void setInitialState(State state) {
        initialState = state;
    }

    protected void addState(State state) {
        states.add(state);
    }

    public Agent getAgent() {
        return agent;
    }

    private ChannelEvent receivedChannelEvent() {
        return (ChannelEvent) receivedEvent;
    }

    protected Information getReceivedInformation() {
        return receivedChannelEvent().getInformation();
    }

    protected Goods getReceivedGoods() {
        return receivedChannelEvent().getGoods();
    }

    protected boolean receivedInformationEquals(InformationType informationType) {
        return informationType.equals(receivedChannelEvent().getInformationType());
    }

    protected boolean receivedGoodsEquals(GoodsType goodsType) {
        Goods goods = getReceivedGoods();
        return goods != null && goodsType.equals(goods.getType());
    }

    /**
     * Sends to the behavior of that type on each agent related to this one by that relation.
     */
    protected void sendInformation(RelationType relationType, BehaviorType behaviorType,
            Information information) {
        for (Agent related : agent.getRelatedAgents(relationType)) {
            send(related.getBehavior(behaviorType), null, information, null);
        }
    }

    /**
     * Answers the sender of the event being handled.
     */
    protected void sendInformation(InformationType informationType, Information information) {
        send(receivedChannelEvent().getSender(), informationType, information, null);
    }

    protected void sendInformation(Information information) {
        sendInformation((InformationType) null, information);
    }

    protected void sendGoods(Goods goods) {
        send(receivedChannelEvent().getSender(), null, null, goods);
    }

    private void send(AbstractBehavior receiver, InformationType informationType,
            Information information, Goods goods) {
        agent.getWorld().send(new ChannelEvent(this, receiver, informationType, information, goods));
    }
}
