/*
 * Declares the type constants that key the model: two agent types, two behavior types tied to the
 * classes Agent.addBehavior creates, and two goods types, two information types and one relation
 * type. NamedType keeps identity equals, so an agent's maps match only these very instances, and
 * each name is the text printed for it, as in "GirlAgent has SandwichesGoods 1.0".
 */
package Chino;

import org.boxed_economy.besp.model.fmfw.AgentType;
import org.boxed_economy.besp.model.fmfw.BehaviorType;
import org.boxed_economy.besp.model.fmfw.GoodsType;
import org.boxed_economy.besp.model.fmfw.InformationType;
import org.boxed_economy.besp.model.fmfw.RelationType;

/**
 * Type definitions of the model: the agents, behaviors, goods, information and relation that
 * ChinoWorld and the behaviors name.
 */
public class ChinoModel {

    public static final AgentType AGENTTYPE_BoyAgent = new AgentType("BoyAgent");
    public static final AgentType AGENTTYPE_GirlAgent = new AgentType("GirlAgent");

    /**
     * Agent.addBehavior throws IllegalStateException if it cannot call a no-argument constructor
     * of this class.
     */
    public static final BehaviorType BEHAVIORTYPE_ListeningBehavior =
            new BehaviorType("ListeningBehavior", ListeningBehavior.class);
    public static final BehaviorType BEHAVIORTYPE_TalkingBehavior =
            new BehaviorType("TalkingBehavior", TalkingBehavior.class);

    public static final GoodsType GOODSTYPE_MoneyGoods = new GoodsType("MoneyGoods");
    public static final GoodsType GOODSTYPE_SandwichesGoods = new GoodsType("SandwichesGoods");

    public static final InformationType INFORMATIONTYPE_OrderInformation =
            new InformationType("OrderInformation");
    public static final InformationType INFORMATIONTYPE_PriceInformation =
            new InformationType("PriceInformation");

    public static final RelationType RELATIONTYPE_CoupleRelation = new RelationType("CoupleRelation");
}
