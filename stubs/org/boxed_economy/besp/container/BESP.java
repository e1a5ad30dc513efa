/*
 * Stand-in for the BESP host platform (container and foundation model framework), which no
 * registry serves. Only what the Chino model calls, kept plain.
 */
package org.boxed_economy.besp.container;

import org.boxed_economy.besp.model.fmfw.Agent;
import org.boxed_economy.besp.model.fmfw.Goods;
import org.boxed_economy.besp.model.fmfw.World;

/**
 * Creates the world named by "-model", initializes it, runs it for the number of clock steps in
 * the system property "steps" (default 1) and prints each agent's goods.
 */
public class BESP {

    public static void main(String[] args) {
        String modelName = null;
        for (int i = 0; i + 1 < args.length; i++) {
            if ("-model".equals(args[i])) {
                modelName = args[i + 1];
            }
        }
        World world;
        try {
            world = (World) Class.forName(modelName).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create the model " + modelName, e);
        }
        world.initializeWorld();
        world.initializeAgents();
        int steps = Integer.getInteger("steps", 1);
        while (world.getClock().getTime() < steps) {
            world.step();
        }
        for (Agent agent : world.getAgents()) {
            for (Goods goods : agent.getGoods()) {
                System.out.println(agent + " has " + goods);
            }
        }
    }
}
