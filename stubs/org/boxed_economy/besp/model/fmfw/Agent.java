/*
 * Stand-in for the BESP host platform (container and foundation model framework), which no
 * registry serves. Only what the Chino model calls, kept plain.
 */
package org.boxed_economy.besp.model.fmfw;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.boxed_economy.besp.model.fmfw.behavior.AbstractBehavior;
import org.boxed_economy.besp.model.fmfw.behavior.Event;

/**
 * An agent of the world: its behaviors, goods, relations and kept information.
 */
public class Agent {

    private final World world;
    private final AgentType type;
    private final Map<BehaviorType, AbstractBehavior> behaviors = new LinkedHashMap<>();
    private final Map<GoodsType, Goods> goods = new LinkedHashMap<>();
    private final Map<RelationType, List<Agent>> relations = new HashMap<>();
    private final Map<InformationType, Information> informations = new HashMap<>();

    Agent(World world, AgentType type) {
        this.world = world;
        this.type = type;
    }

    public World getWorld() {
        return world;
    }

    /**
     * Creates the behavior of that type for this agent and starts it.
     */
    public void addBehavior(BehaviorType behaviorType) {
        AbstractBehavior behavior = behaviorType.createBehavior();
        behaviors.put(behaviorType, behavior);
        behavior.start(this);
    }

    public AbstractBehavior getBehavior(BehaviorType behaviorType) {
        return behaviors.get(behaviorType);
    }

    void receive(Event event) {
        for (AbstractBehavior behavior : behaviors.values()) {
            behavior.receive(event);
        }
    }

    public void addGoods(Goods added) {
        GoodsType goodsType = added.getType();
        goods.put(goodsType, new Goods(goodsType, quantityOf(goodsType) + added.getQuantity()));
    }

    /**
     * Takes that quantity out of the agent's goods of that type and returns it.
     */
    public Goods removeGoods(GoodsType goodsType, double quantity) {
        goods.put(goodsType, new Goods(goodsType, quantityOf(goodsType) - quantity));
        return new Goods(goodsType, quantity);
    }

    private double quantityOf(GoodsType goodsType) {
        Goods held = goods.get(goodsType);
        return held == null ? 0 : held.getQuantity();
    }

    public Collection<Goods> getGoods() {
        return goods.values();
    }

    public void addRelation(RelationType relationType, Agent agent) {
        relations.computeIfAbsent(relationType, t -> new ArrayList<>()).add(agent);
    }

    public List<Agent> getRelatedAgents(RelationType relationType) {
        return relations.getOrDefault(relationType, List.of());
    }

    public void putInformation(InformationType informationType, Information information) {
        informations.put(informationType, information);
    }

    public Information getInformation(InformationType informationType) {
        return informations.get(informationType);
    }

    public String toString() {
        return type.toString();
    }
}
