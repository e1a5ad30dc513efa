/*
 * Stand-in for the BESP host platform (container and foundation model framework), which no
 * registry serves. Only what the Chino model calls, kept plain.
 */
package org.boxed_economy.besp.model.fmfw;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import org.boxed_economy.components.stepclock.StepClock;

/**
 * The world a model subclasses: it creates the agents and goods, and runs a clock step by sending a
 * time event to every behavior, then delivering the channel events they send, in order, until none
 * is left.
 */
public class World {

    private final List<Agent> agents = new ArrayList<>();
    private final Map<String, RandomNumberGenerator> generators = new HashMap<>();
    private final Queue<ChannelEvent> channelEvents = new ArrayDeque<>();
    private StepClock clock;

    public void initializeWorld() {
    }

    public void initializeAgents() {
    }

    public void setClock(StepClock clock) {
        this.clock = clock;
    }

    public StepClock getClock() {
        return clock;
    }

    public Agent createAgent(AgentType agentType) {
        Agent agent = new Agent(this, agentType);
        agents.add(agent);
        return agent;
    }

    public List<Agent> getAgents() {
        return agents;
    }

    public Goods createGoods(GoodsType goodsType, double quantity) {
        return new Goods(goodsType, quantity);
    }

    public RandomNumberGenerator getRandomNumberGenerator(String generatorName) {
        return generators.computeIfAbsent(generatorName, name -> new RandomNumberGenerator());
    }

    /**
     * Queues a channel event; it is delivered after the sending transition has finished.
     */
    public void send(ChannelEvent event) {
        channelEvents.add(event);
    }

    public void step() {
        clock.step();
        TimeEvent time = new TimeEvent();
        for (Agent agent : agents) {
            agent.receive(time);
        }
        while (!channelEvents.isEmpty()) {
            ChannelEvent event = channelEvents.remove();
            System.out.println(event);
            event.getReceiver().receive(event);
        }
    }
}
