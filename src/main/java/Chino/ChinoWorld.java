package Chino;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;
import org.boxed_economy.besp.container.BESP;
import org.boxed_economy.besp.model.fmfw.Agent;
import org.boxed_economy.besp.model.fmfw.Goods;
import org.boxed_economy.besp.model.fmfw.RandomNumberGenerator;
import org.boxed_economy.besp.model.fmfw.World;
import org.boxed_economy.components.stepclock.StepClock;

/**
 * world class
 */
public class ChinoWorld extends World {

    private static final long serialVersionUID = 1L;
    private static final Logger logger = Logger.getLogger(ChinoWorld.class.getName());

    /**
     * Starts the BESP container with the arguments "-model" and the fully qualified name of this
     * class.
     */
    public static void main(String[] args) {
        String[] containerArgs = new String[2];
        containerArgs[0] = "-model";
        containerArgs[1] = ChinoWorld.class.getName();
        BESP.main(containerArgs);
    }



    private List<Agent> boys = new ArrayList<>();
    private List<Agent> girls = new ArrayList<>();

    /**
     * Initializes world.
     */
    public void initializeWorld() {
        logger.info("Initialize World.");
        // The superclass is initialized first, then the world's clock is set to a StepClock.
        super.initializeWorld();
        this.setClock(new StepClock());
    }

    /**
     * Initializes agents.
     */
    public void initializeAgents() {
        logger.info(" Initialize Agents.");
        super.initializeAgents();
        // Agents must exist before relations are added. addCoupleRelations reads the first entry
        // of girls and boys and throws IndexOutOfBoundsException if either list is empty.
        createAgents();
        addRelations();
        initializeByHands();
    }

    /**
     * Initializes filed objects with additional methods by hand.
     */

    private void initializeByHands() {
    }

    private void createAgents() {
        logger.info("Create Agents.");
        createBoyAgent();
        createGirlAgent();
    }


    private void addRelations() {
        logger.info("Add Relations");
        addCoupleRelations();
    }

    /**
     *create boy agent
     */

    private void createBoyAgent(){
        logger.info("Create Boy Agent");
        // There is exactly one boy. He runs the listening behavior and starts with 500.0
        // sandwiches goods.
        Agent agentBoy = super.createAgent(ChinoModel.AGENTTYPE_BoyAgent);
        agentBoy.addBehavior(ChinoModel.BEHAVIORTYPE_ListeningBehavior);
        Goods goodsGOODSTYPE_SandwichesGoods = super.createGoods(ChinoModel.GOODSTYPE_SandwichesGoods,500.0);
        agentBoy.addGoods(goodsGOODSTYPE_SandwichesGoods);
        boys.add(agentBoy);
    }

    /**
     *create girl agent
     */

    private void createGirlAgent() {
        logger.info("Create Girl Agent");
        // There is exactly one girl. She runs the talking behavior, defined by a subclass of
        // AbstractTalkingBehavior, and starts with 500.0 money goods.
        Agent agentGirl = super.createAgent(ChinoModel.AGENTTYPE_GirlAgent);
        agentGirl.addBehavior(ChinoModel.BEHAVIORTYPE_TalkingBehavior);
        Goods goodsGOODSTYPE_MoneyGoods = super.createGoods(ChinoModel.GOODSTYPE_MoneyGoods,500.0);
        agentGirl.addGoods(goodsGOODSTYPE_MoneyGoods);
        girls.add(agentGirl);
    }

    /**
     * add couple relations
     */
    private void addCoupleRelations() {
        logger.info("add Couple relations");
        List<Agent> sourceAgents = new ArrayList<>();
        List<Agent> targetAgents = new ArrayList<>();

        sourceAgents.addAll(girls);
        targetAgents.addAll(boys);

        // Only the first girl and the first boy are paired. Any further agents added to these
        // lists get no relation.
        Agent sourceAgent = sourceAgents.get(0);
        Agent targetAgent = targetAgents.get(0);
        // This is a reference comparison. It prevents an agent being related to itself and adds
        // the relation in both directions.
        if (sourceAgent != targetAgent) {
            sourceAgent.addRelation(ChinoModel.RELATIONTYPE_CoupleRelation, targetAgent);
            targetAgent.addRelation(ChinoModel.RELATIONTYPE_CoupleRelation, sourceAgent);
        }
    }

    /**
     * Returns a name of this model.
     *
     * @return Returns a name of this model.
     */
    public String getName() {
        return "ChinoWorld";
    }

    /**
     * Returns a description of this model.
     *
     * @return Returns a description of this model.
     */
    public String getDescription() {
        return "";
    }

    /**
     * Generates a random number with minimum <code>minimum</code>
     * and maximum <code>max</code>.
     * The number is double-precision floating-point number.
     *
     * @param generatorName   a name of this generator.
     * @param max             a maximum value.
     * @param minimum         a minimum value.
     * @return                Returns a random number with minimum <code>minimum</code>
     *                        and maximum <code>max</code>.
     */
    private double generateRandomNumberByDouble(String generatorName, double max, double minimum) {

        RandomNumberGenerator generator =
                super.getRandomNumberGenerator(generatorName);
        double randomNumber = generator.generate();
        double result = minimum + (randomNumber * (max - minimum));

        return result;
    }

    /**
     * Generates a random number with minimum <code>minimum</code>
     * and maximum <code>max</code>.
     * The number is integer.
     *
     * @param generatorName   a name of this generator.
     * @param max             a maximum value.
     * @param minimum         a minimum value.
     * @return                Returns a random number with minimum <code>minimum</code>
     *                        and maximum <code>max</code>.
     */
    private int generateRandomNumberByInt(String generatorName,
                                          int max, int minimum) {

        RandomNumberGenerator generator =
                super.getRandomNumberGenerator(generatorName);
        double randomNumber = generator.generate();
        // The cast truncates toward zero. For example, minimum 1, max 6 and a draw of 0.9 give
        // 5.5, which becomes 5, so max is reached only when the draw reaches 1. A negative result
        // such as -4.5 becomes -4.
        int result = (int)(minimum + (randomNumber * (max - minimum)));

        return result;
    }

    /**
     * Generates a random number with minimum <code>minimum</code>
     * and maximum <code>max</code>.
     * The number is a long integer.
     *
     * @param generatorName   a name of this generator.
     * @param max             a maximum value.
     * @param minimum         a minimum value.
     * @return                Returns a random number with minimum <code>minimum</code>
     *                        and maximum <code>max</code>.
     */
    private long generateRandomNumberByLong(String generatorName,
                                            long max, long minimum) {

        RandomNumberGenerator generator =
                super.getRandomNumberGenerator(generatorName);
        double randomNumber = generator.generate();
        // The arithmetic is done in double before the cast, so long bounds beyond 2^53 lose
        // precision.
        long result = (long)(minimum + (randomNumber * (max - minimum)));

        return result;
    }

    /**
     * Generates random numbers without same numbers and the specified number.
     *
     * @param generatorName     a name of this generator.
     * @param number            a number of random numbers
     *                          that this method creates.
     * @param max               a maximum value.
     * @param excludedNumber    a number to exclude from result array.
     *                          If specify minus value as this,
     *                          exclusion is not needed.
     * @return                  Returns random numbers without same numbers
     *                          and the specified number.
     */
    private int[] generateElectedRandomNumbers(String generatorName,
                                               int number, int max, int excludedNumber) {

        // This check runs only when assertions are enabled. Without it, the method does not check
        // that enough distinct values exist.
        assert (number < max);

        RandomNumberGenerator generator =
                super.getRandomNumberGenerator(generatorName);
        int[] electedNumbers = new int[number];
        // -1 marks slots not yet filled. isElectedNumber scans the whole array, including these
        // slots.
        Arrays.fill(electedNumbers, -1);

        for (int i = 0; i < number; i++) {

            int generatedNumber;
            if (excludedNumber >= 0) {
                // Values are drawn from a range one smaller, and anything at or above
                // excludedNumber is shifted up by one, so excludedNumber itself is never returned.
                // For example, with excludedNumber 2, a 2 becomes 3 and a 3 becomes 4, while a 1
                // stays 1.
                generatedNumber = generator.generate(max-1);
                if (generatedNumber >= excludedNumber) {
                    generatedNumber += 1;
                }
            } else {
                generatedNumber = generator.generate(max);
            }
            if (isElectedNumber(electedNumbers, generatedNumber)) {
                // A duplicate is redrawn for the same slot. If fewer distinct values are possible
                // than number, this loop never ends.
                --i;
                continue;
            }
            electedNumbers[i] = generatedNumber;
        }

        return electedNumbers;
    }

    /**
     * Returns <code>true</code> if <code>target</code>
     * is an element of <code>electedNumbers</code>.
     * If not, returns <code>false</code>.
     *
     * @param electedNumbers    an array of numbers.
     * @param target            a target number.
     * @return                  Returns <code>true</code> if <code>target</code>
     *                          is an element of <code>electedNumbers</code>.
     *                          If not, returns <code>false</code>.
     */
    private boolean isElectedNumber(int[] electedNumbers, int target) {

        // Clone.
        int[] copy = new int[electedNumbers.length];
        for (int i = 0; i < copy.length; ++i) {
            copy[i] = electedNumbers[i];
        }

        // The copy is sorted because binarySearch needs sorted input. Sorting a copy leaves the
        // caller's array order unchanged.
        Arrays.sort(copy);
        int result = Arrays.binarySearch(copy, target);

        // binarySearch returns an index of 0 or more only when target is present.
        if (result >= 0) {
            return true;
        }
        return false;
    }
}
